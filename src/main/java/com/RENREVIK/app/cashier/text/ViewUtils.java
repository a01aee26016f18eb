/*
 * Gathers static helpers used across the app: request signing, input checks, refresh and divider
 * setup, WebView setup and teardown, dialogs and popups, camera and album capture, image
 * compression and saving, date conversion, sizes, package info, launcher shortcuts and address
 * data. Many helpers reach app-wide services through CApp.getInstance(), and getSign also reads
 * CApp.apiKey. Camera capture shares state through the static cameraUri: openCamera sets it before
 * launching, and the caller reads it in onActivityResult for request code 5001, or hands it to
 * deleteTemp when the shot is cancelled. compressImage works on the io scheduler and reports back
 * on the main thread.
 */
package com.RENREVIK.app.cashier.text;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.callback2.WebViewCallback;
import com.RENREVIK.app.cashier.model.bean.AddressModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 工具类
 */
public class ViewUtils {

    /**
     * 签名: "name=value" 按字典序排列, 用 "&" 连接, 末尾加 "&key=" + apiKey, 取MD5(大写)
     */
    public static String getSign(String... params) {
        // Sorts a clone so the caller's varargs array keeps its order; String order compares char
        // by char, so "token=t" and "page=1" become "page=1&token=t&key=" followed by the api key.
        String[] sorted = params.clone();
        Arrays.sort(sorted);
        StringBuilder builder = new StringBuilder();
        for (String param : sorted) {
            builder.append(param).append('&');
        }
        // The key pair is appended after sorting, so it always comes last whatever its name.
        builder.append("key=").append(CApp.apiKey);
        try {
            // Values are hashed as UTF-8 bytes, so non-ASCII text such as a Chinese user_name must
            // be encoded the same way on the server.
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0-255, so %02X gives exactly two uppercase hex
                // digits per byte (byte -1 becomes FF), which is 32 characters for the 16-byte
                // digest.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so this branch is not expected and
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) CApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and a missing active network both count as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---------------------------------------------------------------- 输入校验

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * \S rejects any space, tab or newline, and the length counts characters, so "abc 123" fails
     * while "abc_123" passes.
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");
    /**
     * "1234" and "123456" pass; "123" and "1234567" fail.
     */
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{4,6}$");

    /**
     * 手机号: 1开头的11位数字
     */
    public static boolean isPhoneValid(CharSequence phone) {
        // matches() needs the whole input to fit, so "12345678901x" fails even though it begins
        // with a valid number; null returns false instead of throwing.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 密码: 6-16位, 不含空白字符
     */
    public static boolean isPasswordValid(CharSequence password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * 短信验证码: 4-6位数字
     */
    public static boolean isSmsCodeValid(CharSequence code) {
        return code != null && SMS_CODE.matcher(code).matches();
    }

    /**
     * 金额输入: 最多两位小数, "."开头补"0", 不允许"0"后直接跟数字. 在onTextChanged中调用
     */
    public static void formatMoneyInput(CharSequence s, EditText editText) {
        String text = s.toString();
        // The length minus one minus the dot index counts the digits after the dot: "12.345" gives
        // 6 - 1 - 2 = 3 > 2, so the text is cut at indexOf + 3 to "12.34" and the cursor moves to
        // its end.
        if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
            text = text.substring(0, text.indexOf(".") + 3);
            // setText fires the text watcher again, so each rewrite in this method produces text
            // that passes every check unchanged on that re-entry.
            editText.setText(text);
            editText.setSelection(text.length());
        }
        // A lone "." becomes "0." with the cursor after the dot at position 2.
        if (text.trim().equals(".")) {
            text = "0" + text;
            editText.setText(text);
            editText.setSelection(2);
        }
        // A leading zero followed by anything but a dot, such as "05", is cut back to "0"; "0",
        // "0." and "0.5" are left as they are.
        if (text.startsWith("0") && text.trim().length() > 1 && text.charAt(1) != '.') {
            editText.setText(text.subSequence(0, 1));
            editText.setSelection(1);
        }
    }

    /**
     * 屏蔽系统软键盘, 输入框由自定义键盘输入, 仍保留光标
     */
    public static void hideSoftInput(Activity activity, EditText editText) {
        // ALWAYS_HIDDEN stops the keyboard from opening when the window gains focus;
        // setShowSoftInputOnFocus exists only from API 21, so older devices rely on the window
        // mode and the explicit hide below.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setShowSoftInputOnFocus(false);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes any keyboard that is already open for this field's window.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // ---------------------------------------------------------------- 下拉刷新

    public static void setupRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // Only one color resource is passed, so the spinner stays blue throughout.
        refreshLayout.setColorSchemeResources(R.color.blue);
    }

    /**
     * 布局完成前直接setRefreshing(true)不显示进度圈, 所以post到下一帧
     */
    public static void startRefreshing(final SwipeRefreshLayout refreshLayout) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    public static void stopRefreshing(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setRefreshing(false);
    }

    public static RecyclerView.ItemDecoration createDivider(Context context) {
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Replaces the default divider with R.drawable.line_divider, drawn between vertically
        // stacked items.
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider));
        return divider;
    }

    // ---------------------------------------------------------------- WebView

    /**
     * 开启JavaScript, 页面在WebView内打开; 页面加载完成时回调callback(可为null)
     */
    public static void initWebView(WebView webView, final WebViewCallback callback) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The cache mode is chosen once, at setup: online uses normal HTTP caching; offline uses
        // cached copies even when stale and tries the network only when nothing is cached.
        settings.setCacheMode(isNetworkAvailable() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in the same view and returning true keeps link navigation inside
                // this WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including later link navigations, so the
                // callback may fire more than once.
                if (callback != null) {
                    callback.onWebViewReady(view);
                }
            }
        });
    }

    public static void loadWebPage(WebView webView, String url) {
        // Passing null means no page-finished callback.
        initWebView(webView, null);
        webView.loadUrl(url);
    }

    /**
     * 从父布局移除后销毁, 避免WebView泄漏
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            webView.stopLoading();
            // Loading an empty document drops the current page's content before the view is
            // detached and destroyed; a null webView is ignored.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    // ---------------------------------------------------------------- 对话框和弹窗

    /**
     * 创建(不显示)一个不可取消的进度对话框
     */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Neither the back key nor an outside tap closes it, so the caller must dismiss it, for
        // example through dismissDialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void dismissDialog(Dialog dialog) {
        // Null or already hidden dialogs are ignored, so this can be called from every completion
        // path.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showConfirmDialog(Activity activity, DialogInterface.OnClickListener listener) {
        // One listener receives both buttons and tells them apart by its which argument,
        // BUTTON_POSITIVE or BUTTON_NEGATIVE.
        new AlertDialog.Builder(activity)
                .setMessage("确定退出当前账号吗?")
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", listener)
                .show();
    }

    /**
     * 弹窗布局, 按编号: 1 单列列表, 2 拍照/相册, 3 两级列表, 4 省市区滚轮, 5 确认, 6 带标题的确认
     */
    private static final int[] POPUP_LAYOUTS = {R.layout.layout_pw_1, R.layout.layout_pw_2, R.layout.layout_pw_3,
            R.layout.layout_pw_4, R.layout.layout_pw_5, R.layout.layout_pw_6};

    public static View inflatePopupView(Activity activity, int type) {
        // type is 1-based: type 2 reads index 1, layout_pw_2; a value outside 1-6 throws
        // ArrayIndexOutOfBoundsException.
        return LayoutInflater.from(activity).inflate(POPUP_LAYOUTS[type - 1], null);
    }

    /**
     * 全屏、可获取焦点的弹窗, 返回键和点击外部可关闭; 弹窗布局自带半透明背景
     */
    public static PopupWindow createPopupWindow(Activity activity, View contentView) {
        return createPopupWindow(activity, contentView, false);
    }

    /**
     * wrapContent为true时高度随内容(如日期下拉), 否则铺满
     */
    public static PopupWindow createPopupWindow(Activity activity, View contentView, boolean wrapContent) {
        // The final true makes the window focusable, so it receives the back key and text input.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                wrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set, transparent so that only the layout's own backdrop shows;
        // older platform versions need one for outside-touch and back dismissal.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        // ADJUST_RESIZE shrinks the popup when a keyboard opens, so its input fields stay visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popupWindow;
    }

    public static void showPopupAtLocation(Activity activity, PopupWindow popupWindow, View parent, int gravity) {
        // Offsets are fixed at 0, so gravity alone sets the position within the window of parent.
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }

    public static void showPopupAsDropDown(Activity activity, PopupWindow popupWindow, View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public static void dismissPopupWindow(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 按下时抬高卡片, 抬起或取消时落回 (API 21+)
     */
    public static void animateTouch(View view, MotionEvent event) {
        // getActionMasked strips the pointer index bits, so multi-touch events still match these
        // cases.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The 8dp lift goes through dp2px: at density 3.0 it is 8 * 3 + 0.5 truncated,
                // which is 24px.
                view.animate().translationZ(dp2px(8.0F)).setDuration(100).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().translationZ(0).setDuration(100).start();
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- 拍照、相册和图片

    /**
     * 拍照输出地址, openCamera时新建; 结果在onActivityResult(5001)中读取
     */
    public static Uri cameraUri;

    /**
     * 拍照, 结果返回到fragment的onActivityResult, 请求码5001
     */
    public static void openCamera(Fragment fragment) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each call its own display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Only one capture can be pending at a time, because the next call replaces this static
        // value.
        cameraUri = fragment.getActivity().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        fragment.startActivityForResult(intent, 5001);
    }

    /**
     * 从相册选图, 结果返回到fragment的onActivityResult, 请求码5002, 图片在data.getData()
     */
    public static void openAlbum(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 5002);
    }

    /**
     * 取消拍照时删除openCamera预先插入的空图片记录
     */
    public static void deleteTemp(Context context, Uri uri) {
        if (uri != null) {
            // context must reach the resolver that holds the inserted row; a null Uri, meaning no
            // capture is pending, is ignored.
            context.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * file:// 直接取路径; content:// 从媒体库查询文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file Uri carries its path directly.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme is queried for the DATA column; null comes back when the cursor is null
        // or has no row, and the finally block closes the cursor on both return paths.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        try {
            return cursor != null && cursor.moveToFirst()
                    ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 在后台线程把图片缩到长边不超过1280像素并以JPEG(质量80)另存, 在主线程回调结果
     */
    public static void compressImage(Context context, final File file, final c.a.a.b_2 callback) {
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass decodes only the header, which reads width and height without
                // allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                // A file that does not decode as an image reports non-positive sizes, and the
                // thrown IOException reaches the callback's Throwable path.
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    throw new IOException("not an image: " + file);
                }
                int sampleSize = 1;
                // Doubles the sample size while halving still leaves the long side at or above
                // 1280: for 4000x3000, 4000 / 2 = 2000 ≥ 1280 gives 2, then 4000 / 4 = 1000 < 1280
                // stops, so it decodes at about 2000x1500.
                while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= 1280) {
                    sampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
                // A power-of-two decode can still exceed 1280, so it is scaled exactly: 2000x1500
                // becomes 2000 * 1280 / 2000 = 1280 by 1500 * 1280 / 2000 = 960, and Math.max(1,
                // ...) keeps very thin images from getting a zero side.
                if (longSide > 1280) {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                            Math.max(1, bitmap.getWidth() * 1280 / longSide),
                            Math.max(1, bitmap.getHeight() * 1280 / longSide), true);
                    // The scaled size always differs here, so the larger original is a separate
                    // bitmap and is recycled to free its pixels.
                    bitmap.recycle();
                    bitmap = scaled;
                }
                // The output gets a new timestamped name in FileUtil.dir, and the source file is
                // left untouched.
                File output = new File(FileUtil.dir, "compress_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(output);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } finally {
                    // The stream is closed and the bitmap recycled even when compress throws.
                    out.close();
                    bitmap.recycle();
                }
                return output;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File output) {
                        // observeOn makes both handlers run on the main thread; the new File is
                        // passed to callback.a, and any exception from the callable goes to its
                        // Throwable overload.
                        callback.a(output);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.a(throwable);
                    }
                });
    }

    /**
     * 写入指定文件(.png为PNG, 其余JPEG), recycle为true时写完回收bitmap
     */
    public static boolean saveBitmap(Context context, File file, Bitmap bitmap, boolean recycle) {
        // The format follows the extension case-insensitively: "Photo.PNG" is PNG, "a.jpg" or any
        // other name is JPEG; PNG ignores the quality of 100.
        Bitmap.CompressFormat format = file.getName().toLowerCase(Locale.US).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Returns compress's own result; an IOException from opening or closing the stream
                // makes the method return false.
                return bitmap.compress(format, 100, out);
            } finally {
                out.close();
                // Recycling runs in finally even when the write fails, so with recycle true the
                // bitmap can't be used afterwards.
                if (recycle) {
                    bitmap.recycle();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存到外部存储 AppConstants.cashierDirPath 下并通知相册
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String fileName) throws IOException {
        // The directory is created on demand; a failure to create it or to write the file becomes
        // an IOException.
        File dir = new File(AppConstants.cashierDirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        if (!saveBitmap(context, file, bitmap, false)) {
            throw new IOException("cannot write " + file);
        }
        // The media-scanner broadcast makes the new file appear in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 把View画成图片保存到相册目录, 提示结果; 返回该图片(由调用者回收), 失败返回null
     */
    public static Bitmap saveViewAsImage(Context context, View view, String fileName) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            saveBitmap(context, bitmap, fileName);
            ToastUtil.showShort(R.string.save_success);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort(R.string.save_failure);
            // On failure the bitmap is recycled here, so the caller owns only a non-null result.
            bitmap.recycle();
            return null;
        }
    }

    /**
     * 通过反射读取resClass中名为name的int字段(资源id), 没有时返回0
     */
    public static int getDrawableResId(String name, Class<?> resClass) {
        try {
            // getField sees only public fields, including inherited ones, and getInt(null) reads
            // the static value; 0 is never a valid resource id, so callers can test for it.
            return resClass.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // ---------------------------------------------------------------- 日期

    public static String formatDate(String pattern, long millis) {
        // A new SimpleDateFormat is made per call, so no formatter is shared between threads;
        // Locale.CHINA fixes localized names, and the device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * seconds: 服务器返回的秒级时间戳字符串
     */
    public static String formatDate(String pattern, String seconds) {
        // Seconds become milliseconds as a long: "60" becomes 60000; non-numeric text throws
        // NumberFormatException.
        return formatDate(pattern, Long.parseLong(seconds) * 1000);
    }

    /**
     * "yyyy-MM-dd" -> 秒级时间戳字符串; 不是该格式时原样返回
     */
    public static String parseDate(String date) {
        try {
            // Parses to midnight in the default time zone and divides the milliseconds by 1000;
            // parse reads from the start and ignores trailing characters, so only text that does
            // not begin in the pattern's form is returned unchanged.
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return date;
        }
    }

    // ---------------------------------------------------------------- 尺寸

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 3dp at density 1.5 is 4.5 +
        // 0.5 = 5px rather than 4.
        return (int) (dp * CApp.getInstance().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 页面内容底部被遮住(如透明导航栏、软键盘)的高度, 没有遮挡时为0
     */
    public static int getBottomInset(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity appears; a
        // base that is not an Activity, such as the application context, yields 0.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return 0;
        }
        View content = ((Activity) context).findViewById(android.R.id.content);
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        // The content's bottom edge on screen minus the bottom of the visible frame: content
        // ending at 1920 with a visible bottom of 1200 gives 720, and a negative difference clamps
        // to 0.
        return Math.max(0, location[1] + content.getHeight() - visible.bottom);
    }

    public static long getFolderSize(File file) {
        // A file adds its length, and a directory adds up its children recursively; listFiles
        // returns null for an unreadable directory, which then counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    // ---------------------------------------------------------------- 应用信息

    private static PackageInfo getPackageInfo() {
        try {
            // The app's own package is always installed, so NameNotFoundException is not expected
            // and is rethrown unchecked.
            return CApp.getInstance().getPackageManager().getPackageInfo(CApp.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    /**
     * 查询当前桌面(launcher的settings provider)是否已有该名称的快捷方式
     */
    public static boolean hasShortcut(String name) {
        Context context = CApp.getInstance();
        // Resolves the app that handles the HOME intent to learn the current launcher's package
        // name.
        ResolveInfo home = context.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        if (home == null || home.activityInfo == null) {
            return false;
        }
        // Builds that launcher's favorites provider Uri from its package name; only launchers that
        // expose such a provider can answer.
        Uri uri = Uri.parse("content://" + home.activityInfo.packageName + ".settings/favorites?notify=true");
        Cursor cursor = null;
        try {
            // Matches the title exactly, and any matching row counts as an existing shortcut.
            cursor = context.getContentResolver().query(uri, new String[]{"title"}, "title=?", new String[]{name}, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (RuntimeException e) {
            // 桌面不开放该provider(或无权限)时视为没有
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 通过桌面广播创建启动className的快捷方式
     */
    public static void createShortcut(Context context, String className) {
        // The launch intent targets className inside this app's own package.
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, className);
        // The shortcut takes the app name and icon, and "duplicate" set to false asks the launcher
        // not to add a second copy.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                .putExtra("duplicate", false)
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                        Intent.ShortcutIconResource.fromContext(context, context.getApplicationInfo().icon))
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        context.sendBroadcast(shortcut);
    }

    public static void openNetworkSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    // ---------------------------------------------------------------- 地址数据

    /**
     * 读取 assets/address.json (省、市、区三级)
     */
    public static AddressModel loadAddressModel(Context context) {
        try {
            // The reader is closed in finally even when Gson throws; a missing or unreadable asset
            // logs and returns null, so callers must check for null.
            Reader reader = new InputStreamReader(context.getAssets().open("address.json"), "UTF-8");
            try {
                return new Gson().fromJson(reader, AddressModel.class);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
