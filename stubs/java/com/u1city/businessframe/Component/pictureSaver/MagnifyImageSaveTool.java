// Stand-in for the maker's picture viewer: shows a list of pictures full screen, one page each,
// starting at the tapped one. A tap closes the viewer; a long press saves the shown picture to
// the device's picture gallery.
package com.u1city.businessframe.Component.pictureSaver;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.businessframe.framework.model.javabean.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class MagnifyImageSaveTool {
    private Context context;
    private List<BaseModel> datas = new ArrayList<>();
    private int position;

    /** The pictures to show (their picUrl) and the index of the one to open on. */
    public void setDatas(Context context, List<BaseModel> datas, int position) {
        this.context = context;
        this.datas = datas;
        this.position = position;
    }

    /** Opens the viewer over the screen of the given view. */
    public void setShowDown(View anchor) {
        Context ctx = context != null ? context : anchor.getContext();
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewPager pager = new ViewPager(ctx);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PicturePagerAdapter(dialog));
        if (position >= 0 && position < datas.size()) {
            pager.setCurrentItem(position);
        }
        dialog.setContentView(pager);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.show();
    }

    private void save(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        String saved = null;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            saved = MediaStore.Images.Media.insertImage(imageView.getContext().getContentResolver(), bitmap,
                    "picture_" + System.currentTimeMillis(), null);
        }
        Toast.makeText(imageView.getContext(), saved != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }

    private class PicturePagerAdapter extends PagerAdapter {
        private final Dialog dialog;

        PicturePagerAdapter(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            BaseModel model = datas.get(pos);
            ImageHelper.getInstance().display(model == null ? null : model.getPicUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    save(imageView);
                    return true;
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int pos, Object object) {
            container.removeView((View) object);
        }
    }
}
