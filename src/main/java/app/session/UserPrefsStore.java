/*
 * Keeps the signed-in user's values in the private SharedPreferences file "searchConfig", the same
 * file SearchConfigStore opens. These cover uid, name, mobile, role and company, login and face
 * switches, several contact numbers, a message count and flag, and several long values.
 * getInstance creates the only instance from the first context it is given. Getters read straight
 * from the preferences with fixed fallbacks of "", false, 0 or 0L. Setters and clear methods all
 * go through one shared Editor and commit at once, and clearUserInfo chains several of the clear
 * methods with a further batch removal.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefsStore {

    /**
     * Set by the first getInstance call; every later call returns this object and ignores its
     * context argument.
     */
    private static UserPrefsStore instance = null;

    private SharedPreferences preferences;
    /**
     * One Editor shared by all writers. Staged changes belong to the Editor, not to the method, so
     * a put or remove left uncommitted would be written by whichever method commits next; every
     * method here commits before returning.
     */
    private SharedPreferences.Editor editor;

    /**
     * Defaults returned when a key is missing: a message count of 0 and 0 for the long values.
     */
    private static final Integer DEFAULT_MESSAGE_COUNT = 0;
    private static final Long DEFAULT_LONG = 0L;

    private UserPrefsStore(Context context) {
        // Same file name as SearchConfigStore, so key names in the two classes must stay distinct
        // or they would read and overwrite each other's values.
        preferences = context.
                getSharedPreferences("searchConfig", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static UserPrefsStore getInstance(Context context) {
        if (instance == null)
            instance = new UserPrefsStore(context);
        return instance;
    }

    /**
     * Key constants are public, so other code can use these names directly; changing any string
     * loses the value saved under the old one.
     */
    public static final String KEY_LOGIN_ROLE = "login_role";

    /**
     * 登录成功的用户uid
     */
    public static final String KEY_UID = "uid";

    /**
     * 记录是否是登录或注册的用户
     */
    public static final String KEY_IS_LOGIN = "is_login";

    /**
     * 用户设置的文档可读写权限
     */
    public static final String KEY_IS_READ_WRITE = "is_readWrite";

    /**
     * 人脸开关
     */
    public static final String KEY_IS_FACE_LOGIN = "is_face_login";

    /**
     * The face-related keys are booleans written by setFaceLogin, setFacePrivate, setFacePrompt
     * and setFaceCamera; each reads false until set.
     */
    public static final String KEY_IS_FACE_PRIVATE = "is_face_private";

    public static final String KEY_IS_FACE_PROMPT = "is_face_Prompt";

    public static final String KEY_IS_FACE_CAMERA = "is_face_camera";

    public static final String KEY_TESS_INFO = "tessInfo";

    //登录用户的名字
    public static final String KEY_USER_NAME = "user_name";

    //登录用户的手机号码
    public static final String KEY_USER_MOBILE = "user_mobile";

    public static final String KEY_ROLE_ID = "role_id";

    //登录用户的角色名称
    public static final String KEY_ROLE = "role";

    //用户拥有的标讯身份
    public static final String KEY_COMPANY_ID = "companyid";

    //用户拥有的标讯身份的公司名
    public static final String KEY_COMPANY_NAME = "companyName";

    //是否灰度发布
    public static final String KEY_ISGRAY = "isGray";

    //是否是隐私协议弹框
    public static final String KEY_ISPRIVACY = "isPrivacy";

    /**
     * isGray, isPrivacy and isEndDate are stored as strings, while is_login, is_readWrite,
     * is_close_or_open and the face switches are booleans. SharedPreferences throws
     * ClassCastException when a key is read with a type other than the one it was written with, so
     * each key must keep one type.
     */
    public static final String KEY_ISENDDATE = "isEndDate";

    public static final String KEY_DEVICE_ID = "device_id";

    public static final String KEY_IS_CLOSE_OR_OPEN = "is_close_or_open";

    /**
     * These long keys, like updateVersionLong and reatsrtDataLong, fall back to DEFAULT_LONG, so a
     * value never written reads as 0.
     */
    public static final String KEY_PUSH_TIME_MILLIS = "pushtimemillis";

    public static final String KEY_PUSH_DATA_LONG = "pushDataLong";

    public static final String KEY_TOKEN_DATA_LONG = "tokenDataLong";

    public static final String KEY_PORT_LOG_ID = "log_id";

    public static final String KEY_UPDATE_VERSION_LONG = "updateVersionLong";


    //专员电话
    public static final String KEY_TS_TEL = "ts_tel";
    //售后专员电话
    public static final String KEY_SH_TEL = "sh_tel";
    public static final String KEY_SC_TEL = "sc_tel";

    //消息数量
    public static final String KEY_MESSAGE_COUNT = "message_count";

    //消息是否为空
    public static final String KEY_MESSAGE_NULL= "isMessageNull";

    /**
     * Written by setPhoneNum and removed by clearUserInfo, unlike the ts, sh and sc numbers above,
     * which clearUserInfo leaves in place.
     */
    public static final String KEY_PHONE_NUM= "phone_num";

    /**
     * The stored name is exactly "reatsrtDataLong". It is written by setRestartDataLong and read
     * by getRestartDataLong, and changing the string loses values already saved.
     */
    public static final String KEY_RESTART_DATA_LONG= "reatsrtDataLong";

    /**
     * Removed by clearBuyerGrade and by clearBuyerGradeCache, but not by clearUserInfo.
     */
    public static final String KEY_BUYER_GRADE = "buyer_grade";

    /**
     * Has its own setter, getter and clearReKetCompanyId; clearUserInfo leaves it, although it
     * removes companyid.
     */
    public static final String KEY_RE_KET_COMPANY_ID = "re_ket_company_id";

    /**
     * Boxed Boolean built from the primitive read; a key never written reads as false.
     */
    public Boolean isLoginRole() {
        return preferences.getBoolean(KEY_LOGIN_ROLE, false);
    }

    /**
     * Reads the count stored by setMessageCount; DEFAULT_MESSAGE_COUNT unboxes to 0 for a key
     * never written.
     */
    public Integer getMessageCount()
    {
        return preferences.getInt(KEY_MESSAGE_COUNT, DEFAULT_MESSAGE_COUNT);
    }

    public Boolean isMessageNull()
    {
        return preferences.getBoolean(KEY_MESSAGE_NULL,false);
    }

    public String getPhoneNum() {
        return preferences.getString(KEY_PHONE_NUM, "");
    }

    public long getPushDataLong() {
        return preferences.getLong(KEY_PUSH_DATA_LONG, DEFAULT_LONG);
    }

    public long getPushTimeMillis() {
        return preferences.getLong(KEY_PUSH_TIME_MILLIS, DEFAULT_LONG);
    }

    public long getRestartDataLong() {
        return preferences.getLong(KEY_RESTART_DATA_LONG, DEFAULT_LONG);
    }

    public String getRole() {
        return preferences.getString(KEY_ROLE, "");
    }

    public String getRoleId() {
        return preferences.getString(KEY_ROLE_ID, "");
    }

    public String getTessInfo() {
        return preferences.getString(KEY_TESS_INFO, "");
    }

    public long getTokenDataLong() {
        return preferences.getLong(KEY_TOKEN_DATA_LONG, DEFAULT_LONG);
    }

    public String getTsTel() {
        return preferences.getString(KEY_TS_TEL, "");
    }

    public String getUid() {
        return preferences.getString(KEY_UID, "");
    }

    public long getUpdateVersionLong() {
        return preferences.getLong(KEY_UPDATE_VERSION_LONG, DEFAULT_LONG);
    }

    public String getUserMobile() {
        return preferences.getString(KEY_USER_MOBILE, "");
    }

    public String getUserName() {
        return preferences.getString(KEY_USER_NAME, "");
    }

    public String getLogId() {
        return preferences.getString(KEY_PORT_LOG_ID, "");
    }

    public String getScTel() {
        return preferences.getString(KEY_SC_TEL, "");
    }

    public String getShTel() {
        return preferences.getString(KEY_SH_TEL, "");
    }

    public void setBuyerGrade(String state) {
        editor.putString(KEY_BUYER_GRADE, state).commit();
    }

    public void setCompanyName(String state) {
        editor.putString(KEY_COMPANY_NAME, state).commit();
    }

    public void setCompanyId(String state) {
        editor.putString(KEY_COMPANY_ID, state).commit();
    }

    public void setDeviceId(String state) {
        editor.putString(KEY_DEVICE_ID, state).commit();
    }

    /**
     * Takes a String, not a Boolean: getIsGray reads the value back as text, and gives "" when
     * unset.
     */
    public void setIsGray(String flag) {
        editor.putString(KEY_ISGRAY, flag).commit();
    }

    public void setFaceCamera(Boolean flag) {
        editor.putBoolean(KEY_IS_FACE_CAMERA, flag).commit();
    }

    public void setIsEndDate(String state) {
        editor.putString(KEY_ISENDDATE, state).commit();
    }

    /**
     * Removes buyer_grade, the same key clearBuyerGradeCache removes; getBuyerGrade then returns
     * "".
     */
    public void clearBuyerGrade() {
        editor.remove(KEY_BUYER_GRADE);
        // remove only stages the change on the shared Editor; this commit is what writes it.
        editor.commit();
    }
    public void setFaceLogin(Boolean flag) {
        editor.putBoolean(KEY_IS_FACE_LOGIN, flag).commit();
    }

    public void clearBuyerGradeCache() {
        editor.remove(KEY_BUYER_GRADE);
        editor.commit();
    }
    public void setCloseOrOpen(Boolean flag) {
        editor.putBoolean(KEY_IS_CLOSE_OR_OPEN, flag).commit();
    }

    public void clearCompanyName() {
        editor.remove(KEY_COMPANY_NAME);
        editor.commit();
    }
    public void setLogin(Boolean isLogin) {
        editor.putBoolean(KEY_IS_LOGIN, isLogin).commit();
    }
    /**
     * Also string-typed; getIsPrivacy returns "" until this is called.
     */
    public void setPrivacy(String flag) {
        editor.putString(KEY_ISPRIVACY, flag).commit();
    }



    public void clearCompanyId() {
        editor.remove(KEY_COMPANY_ID);
        editor.commit();
    }
    public void setFacePrivate(Boolean flag) {
        editor.putBoolean(KEY_IS_FACE_PRIVATE, flag).commit();
    }


    public void clearEndDate() {
        editor.remove(KEY_ISENDDATE);
        editor.commit();
    }
    public void setFacePrompt(Boolean flag) {
        editor.putBoolean(KEY_IS_FACE_PROMPT, flag).commit();
    }


    public void clearRole() {
        editor.remove(KEY_ROLE);
        editor.commit();
    }
    public void setReadWrite(Boolean flag) {
        editor.putBoolean(KEY_IS_READ_WRITE, flag).commit();
    }


    public void clearRoleId() {
        editor.remove(KEY_ROLE_ID);
        editor.commit();
    }
    public void setReKetCompanyId(String state) {
        editor.putString(KEY_RE_KET_COMPANY_ID, state).commit();
    }


    /**
     * Drops the company name the certification form pre-fills (tessInfo) when the
     * certification hub closes.
     */
    public void clearData() {
        editor.remove(KEY_TESS_INFO);
        editor.commit();
    }
    public void setLoginRole(Boolean isLoginRole) {
        editor.putBoolean(KEY_LOGIN_ROLE,isLoginRole).commit();
    }


    public void clearUid() {
        editor.remove(KEY_UID);
        editor.commit();
    }
    /**
     * Written with putInt, so getMessageCount must keep reading it with getInt.
     */
    public void setMessageCount(int count) {
        editor.putInt(KEY_MESSAGE_COUNT,count).commit();
    }

    public void clearUserMobile() {
        editor.remove(KEY_USER_MOBILE);
        editor.commit();
    }


    public String getBuyerGrade() {
        return preferences.getString(KEY_BUYER_GRADE, "");
    }
    /**
     * Writes only the message-null flag.
     */
    public void setMessageNull(Boolean isMessageNull) {
        editor.putBoolean(KEY_MESSAGE_NULL,isMessageNull).commit();
    }

    public String getCompanyName() {
        return preferences.getString(KEY_COMPANY_NAME, "");
    }


    public void setPhoneNum(String phoneNum) {
        editor.putString(KEY_PHONE_NUM, phoneNum).commit();
    }
    public String getCompanyId() {
        return preferences.getString(KEY_COMPANY_ID, "");
    }

    /**
     * Stored with putLong; getPushDataLong reads it back and gives 0 when it is missing.
     */
    public void setPushDataLong(long state) {
        editor.putLong(KEY_PUSH_DATA_LONG, state).commit();
    }

    public String getDeviceId() {
        return preferences.getString(KEY_DEVICE_ID, "");
    }

    public void setPushTimeMillis(long state) {
        editor.putLong(KEY_PUSH_TIME_MILLIS, state).commit();
    }

    public String getIsGray() {
        return preferences.getString(KEY_ISGRAY, "");
    }

    public void setRestartDataLong(long state) {
        editor.putLong(KEY_RESTART_DATA_LONG,state).commit();
    }

    public void setRole(String state) {
        editor.putString(KEY_ROLE, state).commit();
    }

    public Boolean isFaceCamera() {
        return preferences.getBoolean(KEY_IS_FACE_CAMERA, false);
    }


    public void setRoleId(String state) {
        editor.putString(KEY_ROLE_ID, state).commit();
    }

    public Boolean isCloseOrOpen() {
        return preferences.getBoolean(KEY_IS_CLOSE_OR_OPEN, false);
    }

    public void setTokenDataLong(long state) {
        editor.putLong(KEY_TOKEN_DATA_LONG, state).commit();
    }


    public String getIsEndDate() {
        return preferences.getString(KEY_ISENDDATE, "");
    }

    public void setTsTel(String state) {
        editor.putString(KEY_TS_TEL, state).commit();
    }

    public Boolean isFaceLogin() {
        return preferences.getBoolean(KEY_IS_FACE_LOGIN, false);
    }


    public void setUid(String state) {
        editor.putString(KEY_UID, state).commit();
    }

    /**
     * Reads false when setLogin was never called; clearUserInfo does not remove is_login, so a
     * stored true survives that call.
     */
    public Boolean isLogin(){return preferences.getBoolean(KEY_IS_LOGIN,false);}

    public void setUpdateVersionLong(long state) {
        editor.putLong(KEY_UPDATE_VERSION_LONG, state).commit();
    }

    public String getIsPrivacy() {
        return preferences.getString(KEY_ISPRIVACY, "");
    }


    public void setUserMobile(String state) {
        editor.putString(KEY_USER_MOBILE, state).commit();
    }

    public Boolean isFacePrivate() {
        return preferences.getBoolean(KEY_IS_FACE_PRIVATE, false);
    }

    public void setUserName(String state) {
        editor.putString(KEY_USER_NAME, state).commit();
    }

    public Boolean isFacePrompt() {
        return preferences.getBoolean(KEY_IS_FACE_PROMPT, false);
    }

    public void setLogId(String state) {
        editor.putString(KEY_PORT_LOG_ID, state).commit();
    }

    public Boolean isReadWrite() {
        return preferences.getBoolean(KEY_IS_READ_WRITE, false);
    }

    public void setScTel(String state) {
        editor.putString(KEY_SC_TEL, state).commit();
    }

    public String getReKetCompanyId() {
        return preferences.getString(KEY_RE_KET_COMPANY_ID, "");
    }

    public void setShTel(String state) {
        editor.putString(KEY_SH_TEL, state).commit();
    }

    /**
     * 客服电话: the after-sales number the home page stores (sh_tel).
     */
    public String getServicePhone() {
        // Delegates to getShTel, so it returns the sh_tel value set by setShTel, or "" if none was
        // stored.
        return getShTel();
    }

    /**
     * Logs the user out of this store: uid, name, mobile, role and company are removed.
     */
    public void clearUserInfo() {
        // Each clear helper commits on its own, so this method makes six commits in all: five from
        // these calls and one for the chained removal below.
        clearUid();
        clearUserMobile();
        clearRole();
        clearCompanyId();
        clearCompanyName();
        // The chained call removes the name, phone_num and login_role keys in one commit. role_id,
        // buyer_grade, tessInfo, is_login, the face switches, device id, the telephone numbers and
        // the long values are not touched.
        editor.remove(KEY_USER_NAME).remove(KEY_PHONE_NUM).remove(KEY_LOGIN_ROLE).commit();
    }

    /**
     * After removal getTokenDataLong falls back to 0.
     */
    public void clearTokenData() {
        editor.remove(KEY_TOKEN_DATA_LONG).commit();
    }

    /**
     * Removes only ts_tel; sh_tel and sc_tel have no clear method in this class.
     */
    public void clearTsTel() {
        editor.remove(KEY_TS_TEL).commit();
    }

    /**
     * getIsGray returns "" after this, the same as before any setIsGray call.
     */
    public void clearIsGray() {
        editor.remove(KEY_ISGRAY).commit();
    }

    public void clearReKetCompanyId() {
        editor.remove(KEY_RE_KET_COMPANY_ID).commit();
    }
}
