package app.zalletix.view.dailog;

import android.app.Activity;
import android.app.Dialog;

import app.zalletix.R;
import app.zalletix.event.NoteInfo;
import app.zalletix.utils.AppPrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the customer that the store is now opened for them; the store becomes the current one and
 * the store's home page loads again.
 */
public class OpenStoreDailog extends Dialog {

    private int storeId;

    public OpenStoreDailog(Activity activity) {
        super(activity);
        setContentView(R.layout.dailog_open_store);
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    @Override
    public void show() {
        super.show();
        AppPrefs.setCurrentStoreId(getContext(), storeId);
        EventBus.getDefault().post(new NoteInfo());
    }
}
