package app.zalletix.view.groupOn;

import app.zalletix.view.RealBaseActivity;

import java.io.Serializable;

/**
 * 拼团详情
 */
public class GroupOnDetailActivity extends RealBaseActivity {

    /**
     * Who looks at the group buy: the customer id and whether it is the customer's own ("myself")
     * or another's ("others").
     */
    public static class Role implements Serializable {
        private String customerId;
        private String role;

        public Role(String customerId, String role) {
            this.customerId = customerId;
            this.role = role;
        }
    }
}
