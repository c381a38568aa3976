/*
 * Checks that ZalletixDbHelper creates the CustomerInfo table, and that a customer saved through
 * LocalDataStore can be loaded back into AppState as the current customer. The after hook signs
 * out after each test so the loaded customer does not carry into other tests.
 */
package app.zalletix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.zalletix.BackendRule;
import app.zalletix.model.javabean.login.CustomerBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZalletixDbHelperTest {

    @After
    public void signOut() {
        BackendRule.signOut();
    }

    @Test
    public void theDatabaseHoldsItsTablesAndACustomerRowIsReadBack() {
        SQLiteDatabase db = new ZalletixDbHelper(App.getContext()).getWritableDatabase();
        // A row in sqlite_master with type 'table' and this name exists only if the helper created
        // the table, so moveToFirst returning true proves it.
        Cursor tables = db.rawQuery("select name from sqlite_master where type = 'table' and name = ?",
                new String[]{"CustomerInfo"});
        assertTrue(tables.moveToFirst());
        tables.close();

        CustomerBean customer = new CustomerBean();
        customer.setUserId("3");
        customer.setCustomerId("42");
        customer.setUserNick("mia");
        customer.setMobile("13800000000");
        // The customer is written straight to local storage. No server request is involved.
        LocalDataStore.getInstance(App.getContext()).saveCustomer(customer);

        assertTrue(AppState.loadCustomer(App.getContext()));
        assertEquals("mia", AppState.currentCustomer.getUserNick());
        assertEquals("13800000000", AppState.currentCustomer.getMobile());
        // The customer id was saved as the string "42" and comes back from getCurrentCustomerId as
        // the int 42.
        assertEquals(42, AppState.getCurrentCustomerId());
    }
}
