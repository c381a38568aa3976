/*
 * Holds one order-search keyword and the customer it belongs to as a greenDAO entity.
 * SearchHistoryBeanDao maps its three fields to table columns in the order they are declared.
 */
package app.zalletix.view.order.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A keyword searched in the order search, kept in the SEARCH_HISTORY_BEAN table of
 * recentvisit.db.
 */
@Entity
public class SearchHistoryBean {

    /**
     * Left null for a new keyword; the DAO writes the row id the database chose back into it after
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String keyWords;
    private String customerId;

    public SearchHistoryBean(Long id, String keyWords, String customerId) {
        this.id = id;
        this.keyWords = keyWords;
        this.customerId = customerId;
    }

    public SearchHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
