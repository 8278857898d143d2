/*
 * Checks customer storage end to end under Robolectric. A seller profile is saved first, then the
 * customer list is replaced, one row is saved again under an existing userid, and the rows are
 * read back in the asserted order and through a name search. MainActivity is then started, and the
 * test waits for a log line under tag HCC ending in ---2. Finally a second Room handle opens the
 * same database file. The steps share one database, so they must run in this order.
 */
package com.torderio.xiaofu.db;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.torderio.xiaofu.model.CustomerBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerStoreTest {

    /**
     * Sets only the two fields the assertions look at; every other field keeps its default.
     */
    private static CustomerBean customer(String userid, String name) {
        CustomerBean c = new CustomerBean();
        c.userid = userid;
        c.name = name;
        return c;
    }

    @Test
    public void customersAreSavedUpsertedQueriedAndKept() {
        // The seller goes in before any customer call, and the reopened DAO query at the end is
        // filtered by this direct_seller_id.
        LoginUserInfoBean seller = new LoginUserInfoBean();
        seller.name = "Ana López";
        seller.direct_seller_id = "MX1001";
        LoginUserInfoBean.save(seller);

        CustomerBean.clearAndSaveList(Arrays.asList(customer("c1", "María Pérez"), customer("c2", "张伟")));
        // The list is written asynchronously, so the test polls until both rows are visible before
        // the rename. This keeps a clear that has not yet run from wiping the save below.
        await(() -> CustomerBean.getAllCustomers().size() == 2);
        CustomerBean renamed = customer("c1", "María Gómez");
        // This reuses userid c1, so the count below stays at 2 and the save replaces the row
        // instead of adding one.
        renamed.save();

        List<CustomerBean> all = CustomerBean.getAllCustomers();
        assertEquals(2, all.size());
        assertEquals("María Gómez", all.get(0).name);
        // getHeaderWord derives the index letter from the name, and for the c2 row the test
        // expects Z.
        assertEquals("Z", all.get(1).getHeaderWord());
        // The search returns LiveData, so await observes it until a value arrives.
        LiveData<List<CustomerBean>> found = CustomerBean.getAllCustomersBySearch("Gómez");
        assertEquals("c1", await(found).get(0).userid);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Polling ShadowLog waits for MainActivity's startup work without a fixed sleep.
        await(() -> ShadowLog.getLogsForTag("HCC").stream().anyMatch(l -> l.msg.endsWith("---2")));

        // a second open of the same file sees the rows
        AppDatabase reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class,
                AppDatabaseKt.DATABASE_NAME).allowMainThreadQueries().build();
        // allowMainThreadQueries lets the synchronous DAO call run on the test thread.
        assertTrue(reopened.customerDao().queryAllSync("MX1001").stream().anyMatch(c -> c.name.equals("张伟")));
        // Closing the second handle keeps it from outliving the test next to the app's own
        // database instance.
        reopened.close();
    }
}
