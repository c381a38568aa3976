package app.zalletix.view;

import java.io.Serializable;

public class SetMealTopBeen implements Serializable {
}
