package app.zalletix.view.found;

import android.content.Context;

import com.u1city.module.base.U1CityAdapter;

/**
 * The member activities of the discovery page.
 */
public class MemberActivityAdapter extends U1CityAdapter<Object> {

    public MemberActivityAdapter(Context context) {
        super(context);
    }
}
