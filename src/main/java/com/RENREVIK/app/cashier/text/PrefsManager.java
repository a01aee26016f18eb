/*
 * Typed getters and setters over one private SharedPreferences file named "sp", reached through a
 * lazily created singleton. Each setter writes one key through the shared editor and commits at
 * once. Each getter supplies its own default for a key that has never been written.
 */
package com.RENREVIK.app.cashier.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.RENREVIK.app.cashier.CApp;

public class PrefsManager {
    private static PrefsManager instance;
    /**
     * Both fields are static and are assigned in the constructor. Every setter reuses this single
     * editor rather than opening a new one per write.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    private PrefsManager() {
        prefs = CApp.getInstance().getApplicationContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public void setFirstLaunch(boolean isFirstLaunch) {
        // commit() writes synchronously and returns only after the write finishes, so a value set
        // here can be read back at once.
        editor.putBoolean("first_launch", isFirstLaunch).commit();
    }

    public boolean isFirstLaunch() {
        // Returns true until setFirstLaunch(false) has been committed.
        return prefs.getBoolean("first_launch", true);
    }

    public long getUpdateTime() {
        // 0 means no update time has been stored yet.
        return prefs.getLong("update_time", 0);
    }

    public void setUpdateTime(long updateTime) {
        editor.putLong("update_time", updateTime).commit();
    }

    public void setVoiceState(String state) {
        editor.putString("voice_state", state).commit();
    }

    public String getVoiceState() {
        // Voice state is kept as a string, with "0" returned when none is stored.
        return prefs.getString("voice_state", "0");
    }

    public void setUserType(String userType) {
        editor.putString("user_type", userType).commit();
    }

    public String getUserType() {
        // When no user type has been stored, "3" is returned.
        return prefs.getString("user_type", "3");
    }

    public void setToken(String token) {
        editor.putString("token", token).commit();
    }

    public String getToken() {
        // Token, uid and phone all read as an empty string until they are set.
        return prefs.getString("token", "");
    }

    public void setUid(String uid) {
        editor.putString("uid", uid).commit();
    }

    public String getUid() {
        return prefs.getString("uid", "");
    }

    public void setPhone(String phone) {
        editor.putString("phone", phone).commit();
    }

    public String getPhone() {
        return prefs.getString("phone", "");
    }

    public void setAuthBill(boolean auth) {
        editor.putBoolean("auth_bill", auth).commit();
    }

    public boolean isAuthBill() {
        // Each auth flag defaults to true, so a key that was never written grants access.
        return prefs.getBoolean("auth_bill", true);
    }

    public void setAuthReport(boolean auth) {
        editor.putBoolean("auth_report", auth).commit();
    }

    public boolean isAuthReport() {
        return prefs.getBoolean("auth_report", true);
    }

    public void setAuthGoods(boolean auth) {
        editor.putBoolean("auth_goods", auth).commit();
    }

    public boolean isAuthGoods() {
        return prefs.getBoolean("auth_goods", true);
    }

    public void setAuthMember(boolean auth) {
        editor.putBoolean("auth_member", auth).commit();
    }

    public boolean isAuthMember() {
        return prefs.getBoolean("auth_member", true);
    }

    public void setAuthCoupon(boolean auth) {
        editor.putBoolean("auth_coupon", auth).commit();
    }

    public boolean isAuthCoupon() {
        return prefs.getBoolean("auth_coupon", true);
    }

    public void setName(String name) {
        editor.putString("name", name).commit();
    }

    public String getName() {
        // When no name has been set, the same label used in AppConstants' directory paths is
        // returned.
        return prefs.getString("name", "示例收银");
    }

    public void setSubPhone(String subPhone) {
        editor.putString("sub_phone", subPhone).commit();
    }

    public String getSubPhone() {
        // The fallback is evaluated on every read. Until a sub phone is set, it therefore mirrors
        // whatever phone is currently stored.
        return prefs.getString("sub_phone", getPhone());
    }
}
