package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.BaseBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 商户入驻的证件照上传. The params map carries uid, token, type ("mt" 门头/门店, "sfz" 身份证),
 * isdoor_header (only with "mt"), sign and timestamp; each photo is a file part named by the caller.
 */
public interface FileUploadApis {

    @Multipart
    @POST("index.php?s=Api/Upload/upload_imgs")
    Observable<BaseBean> uploadImgs(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part... files);
}
