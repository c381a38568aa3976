/*
 * Lists second-level categories in a vertical RecyclerView and, when level is 1, a row of each
 * one's third-level children under it. A tap on a second-level name posts a GoodsMessageEvent with
 * that row's position and no third level; a tap on a third-level name posts the same position with
 * that child. Events go to the default EventBus with classifyType and state 2. initAdapter has to
 * run before setData, since setData redraws the RecyclerView's adapter.
 */
package app.zalletix.view.productList;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.IGoodsLevelModel;

import com.u1city.businessframe.framework.model.javabean.BaseModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The second-level categories of the picked first level, each with its third levels when the
 * first level has them. A pick is posted as a GoodsMessageEvent of state 2.
 */
public class NewGoodsClassShowView {

    private final Activity activity;
    private final RecyclerView recyclerView;
    /**
     * Copied into every posted event, so it should be set before the user can tap.
     */
    private String classifyType;
    private List<IGoodsLevelModel> twoLevelList = new ArrayList<>();
    /**
     * Only the value 1 shows third-level rows.
     */
    private int level;

    public NewGoodsClassShowView(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    public void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new ClassAdapter());
    }

    @SuppressWarnings("unchecked")
    public void setData(List twoLevelList, int level, BaseModel banner) {
        this.twoLevelList = twoLevelList == null ? new ArrayList<IGoodsLevelModel>() : (List<IGoodsLevelModel>) twoLevelList;
        this.level = level;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * A null threeLevel marks a second-level pick, with threeLevel false in the event.
     */
    private void post(int position, IGoodsLevelModel threeLevel) {
        GoodsMessageEvent event = new GoodsMessageEvent();
        event.setType(classifyType);
        event.setPosition(position);
        event.setThreeLevel(threeLevel != null);
        event.setThreeLevelList(threeLevel);
        event.setState(2);
        EventBus.getDefault().post(event);
    }

    private class ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_goods_class_show, parent, false);
            // The holder keeps no view references; each bind looks its views up again.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            IGoodsLevelModel second = twoLevelList.get(position);
            TextView nameTv = (TextView) holder.itemView.findViewById(R.id.goods_class_name_tv);
            nameTv.setText(second.getLevelName());
            nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    post(position, null);
                }
            });
            LinearLayout threeLl = (LinearLayout) holder.itemView.findViewById(R.id.goods_class_three_ll);
            // Cleared on every bind, because a recycled row would otherwise keep the third levels
            // of the row it showed before.
            threeLl.removeAllViews();
            // A second level with null children gets no third-level row.
            if (level == 1 && second.getChildren() != null) {
                for (final IGoodsLevelModel three : second.getChildren()) {
                    // Each third level gets its own inflated text view, added to the row below;
                    // inflating with attachToRoot false leaves the adding to addView.
                    TextView threeTv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_goods_class_three, threeLl, false);
                    threeTv.setText(three.getLevelName());
                    threeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The second level's position is sent with the picked child, so a
                            // receiver knows both levels.
                            post(position, three);
                        }
                    });
                    threeLl.addView(threeTv);
                }
            }
        }

        @Override
        public int getItemCount() {
            return twoLevelList.size();
        }
    }
}
