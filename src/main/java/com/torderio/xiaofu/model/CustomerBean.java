/*
 * Holds one customer record and also serves as its data-access entry point. Static helpers reach
 * the customer DAO through AppDatabase.Companion.getInstance() and scope reads to the
 * direct_seller_id of the current LoginUserInfoBean. clear, clearAndSaveList and
 * getAllCustomersBySearch run the DAO call on a fresh thread and return at once, while
 * getAllCustomers, getCustomerByCustomerId, save and delete call the DAO on the caller's thread.
 * Sorting groups customers by a header letter derived from the pinyin of name, and getBirthData
 * and isIncompleteInfo decide which birth field counts.
 */
package com.torderio.xiaofu.model;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.db.AppDatabase;
import com.torderio.xiaofu.utils.PinYinUtil;
import com.torderio.xiaofu.utils.StringUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CustomerBean implements Serializable, Cloneable {
    public static final long serialVersionUID = 1000012L;
    private static final String TAG ="CustomerBean";

    public String userid = "";

    public String name;
    public int sex;
    public String mobile;
    public int nationcode;
    public String remark;
    public long salesperson_id;
    public String birthDate;
    public String birthday = "";
    public String photo;
    public String baby;
    public int red_dot;
    public int career_level_code;
    /**
     * Captured from the logged-in user when each instance is built, so a bean created before a
     * login change keeps the old seller id; clone copies it as is.
     */
    public String directSellerId = LoginUserInfoBean.get().direct_seller_id;
    public String recordId;
    public String email;
    public int age;

    public int notice;

    public long updated_date;

    public String address;

    private String pinyin;

    private String headerWord;

    //用户类别(true美丽顾问，false普通用户)
    public boolean bc;

    public boolean isConsultant() {
        return bc;
    }

    /**
     * 获取生日
     *
     */
    public String getBirthData() {
        try {
            if (!TextUtils.isEmpty(birthDate)) {
                return birthDate;
            } else if (!TextUtils.isEmpty(birthday)) {
                // birthDate wins when non-empty. Otherwise a birthday of at most four trimmed
                // characters is padded to a full date, so "1990" becomes "1990/01/01", while
                // "1990/05/01" (ten characters) yields "".
                return birthday.trim().length() > 4 ? "" : birthday + "/01/01";
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns true at the first missing piece. name and mobile must have non-blank text; then the
     * country check applies (age nonzero for the isLa configuration, otherwise at least one of
     * birthDate or birthday non-empty); then sex must be nonzero. For example, a customer with
     * name, mobile and birthday but sex 0 is still incomplete.
     */
    public boolean isIncompleteInfo() {
        //判断当前用户的信息是否完整
        if (StringUtil.isTrimEmpty(name) || StringUtil.isTrimEmpty(mobile)) {
            return true;
        }

        //国家版本相关信息检查
        if (CountryConfig.Config.isLa()) {
            if (age == 0) {
                return true;
            }
        } else {
            //默认判断出生日期
            if (TextUtils.isEmpty(birthDate) && TextUtils.isEmpty(birthday)) {
                return true;
            }
        }

        if (TextUtils.isEmpty(mobile)) {
            return true;
        }

        if (sex == 0) {
            return true;
        }
        return false;
    }

    /**
     * 数据库操作，新增，删除，查询所有，更新。
     */
    public static LiveData<CustomerBean> getCustomerByCustomerId(String customerId) {
        Log.i(TAG, "CustomerBean -> getCustomerByCustomerId ->  : ");
        // The DAO query is keyed by the current login's seller id as well as the customer id, so a
        // customer saved under another seller is not returned.
        return AppDatabase.Companion.getInstance().customerDao().queryByCustomerId(LoginUserInfoBean.get().direct_seller_id, customerId);
    }

    public static void clear() {
        // Runs on a new thread and returns before the clear finishes; callers get no completion
        // signal.
        new Thread(() -> AppDatabase.Companion.getInstance().customerDao().clear()).start();
    }

    public static void clearAndSaveList(List<CustomerBean> customerList) {
        // clear and upsert run in order on the same background thread, so the given list replaces
        // the stored customers rather than merging with them.
        new Thread(() -> {
            AppDatabase.Companion.getInstance().customerDao().clear();
            AppDatabase.Companion.getInstance().customerDao().upsert(customerList);
        }).start();
    }

    public static LiveData<List<CustomerBean>> getAllCustomersAsync() {
        Log.i(TAG, "CustomerBean -> getAllCustomersAsync ->  : ");
        return AppDatabase.Companion.getInstance().customerDao().queryAll(LoginUserInfoBean.get().direct_seller_id);
    }

    public static List<CustomerBean> getAllCustomers() {
        // Synchronous variant: the query runs on whichever thread calls it.
        return AppDatabase.Companion.getInstance().customerDao().queryAllSync(LoginUserInfoBean.get().direct_seller_id);
    }

    public static LiveData<List<CustomerBean>> getAllCustomersBySearch(String key) {
        // The returned LiveData holds no value until the background query posts its result with
        // postValue, which delivers to observers on the main thread. The seller id is read when
        // that thread runs.
        MutableLiveData<List<CustomerBean>> customers = new MutableLiveData<>();
        new Thread(() -> {
            List<CustomerBean> results = AppDatabase.Companion.getInstance().customerDao().queryBySearch(LoginUserInfoBean.get().direct_seller_id, key);
            customers.postValue(results);
        }).start();
        return customers;
    }

    public void save() {
        // Writes this bean on the calling thread; unlike clear, no thread is started here.
        AppDatabase.Companion.getInstance().customerDao().upsert(this);
    }

    public void delete() {
        AppDatabase.Companion.getInstance().customerDao().delete(this);
    }

    public static void getSortCustomers(List<CustomerBean> customerList) {
        // Sorts the caller's list in place by getHeaderWord. Since '#' is below 'A' in character
        // order, '#' entries come first, so headers Z, #, A sort to #, A, Z. The null branches
        // treat a null header as smaller.
        Collections.sort(customerList, (customerBean1, customerBean2) -> {
            if (customerBean1.getHeaderWord() != null && customerBean2.getHeaderWord() != null)
                return customerBean1.getHeaderWord().compareTo(customerBean2.getHeaderWord());
            else if (customerBean1.getHeaderWord() == null)
                return -1;
            else
                return 1;
        });
    }

    public String getPinyin() {
        // Recomputed from name on every call. The pinyin field set by setPinyin is not read here
        // and only shows up in toString.
        return PinYinUtil.getPinyin(name);
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getHeaderWord() {
        // Takes the first pinyin character upper-cased; an empty pinyin string makes substring
        // throw StringIndexOutOfBoundsException. A first character outside A-Z, such as a digit,
        // maps to "#".
        String header = getPinyin().substring(0, 1).toUpperCase();
        if (header.matches("[A-Z]")) {
            return header;
        }
        return "#";
    }

    public void setHeaderWord(String headerWord) {
        this.headerWord = headerWord;
    }

    /**
     * 格式化生日
     *
     * @param date Date
     * @return String
     */
    public static String formatBirthday(Date date) {
        // A new formatter per call, using the default locale and time zone. It gives the same
        // yyyy/MM/dd shape that getBirthData pads a year-only birthday to; 1 May 1990 gives
        // "1990/05/01".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        return formatter.format(date);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: field values, including string references, are shared
        // rather than duplicated.
        return super.clone();
    }

    @Override
    public String toString() {
        // Omits directSellerId, recordId and notice. It prints the stored pinyin and headerWord
        // fields rather than the computed getters.
        return "CustomerBean{" +
                "userid='" + userid + '\'' +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", mobile='" + mobile + '\'' +
                ", nationcode=" + nationcode +
                ", remark='" + remark + '\'' +
                ", salesperson_id=" + salesperson_id +
                ", birthDate='" + birthDate + '\'' +
                ", birthday='" + birthday + '\'' +
                ", photo='" + photo + '\'' +
                ", baby='" + baby + '\'' +
                ", red_dot=" + red_dot +
                ", career_level_code=" + career_level_code +
                ", updated_date=" + updated_date +
                ", pinyin='" + pinyin + '\'' +
                ", headerWord='" + headerWord + '\'' +
                ", email='" + email + '\'' +
                ", age='" + age + '\'' +
                ", bc=" + bc +
                ", address='" + address + '\'' +
                '}';
    }
}
