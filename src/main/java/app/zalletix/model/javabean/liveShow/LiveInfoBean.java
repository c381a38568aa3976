package app.zalletix.model.javabean.liveShow;

import java.io.Serializable;

public class LiveInfoBean implements Serializable {
}
