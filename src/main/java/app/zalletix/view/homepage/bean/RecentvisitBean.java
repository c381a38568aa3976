/*
 * A greenDAO entity row with an auto-assigned id, a store id and a text.
 */
package app.zalletix.view.homepage.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A recently visited store, kept in the RECENTVISIT_BEAN table of recentvisit.db.
 */
@Entity
public class RecentvisitBean {

    /**
     * Null until the row is inserted, after which the DAO writes the new row id back into this
     * field.
     */
    @Id(autoincrement = true)
    private Long id;
    private int storeId;
    private String text;

    /**
     * Used by the DAO when it reads a row, with a null id or text for NULL columns.
     */
    public RecentvisitBean(Long id, int storeId, String text) {
        this.id = id;
        this.storeId = storeId;
        this.text = text;
    }

    public RecentvisitBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
