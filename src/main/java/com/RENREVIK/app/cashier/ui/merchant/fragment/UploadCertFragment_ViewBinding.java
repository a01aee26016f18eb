/*
 * Binds the upload screen's title, its two photo-group containers, seven photo slots and the
 * confirm button into UploadCertFragment fields, and clears them again on unbind. A field added to
 * the fragment needs a lookup in the constructor and a matching null in unbind.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class UploadCertFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private UploadCertFragment target;

  public UploadCertFragment_ViewBinding(UploadCertFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if its id is missing under
    // source or if the view has another class.
    target.title_uploadCert = Utils.findRequiredViewAsType(source, R.id.title_uploadCert, "field 'title_uploadCert'", TemplateTitle.class);
    target.doorLl_uploadCert = Utils.findRequiredViewAsType(source, R.id.doorLl_uploadCert, "field 'doorLl_uploadCert'", LinearLayout.class);
    target.innerLl_uploadCert = Utils.findRequiredViewAsType(source, R.id.innerLl_uploadCert, "field 'innerLl_uploadCert'", LinearLayout.class);
    // All seven slots must be ImageViews, because the fragment uses them as keys in its slot map
    // and loads the picked photos into them.
    target.doorIv_uploadCert = Utils.findRequiredViewAsType(source, R.id.doorIv_uploadCert, "field 'doorIv_uploadCert'", ImageView.class);
    target.inner1Iv_uploadCert = Utils.findRequiredViewAsType(source, R.id.inner1Iv_uploadCert, "field 'inner1Iv_uploadCert'", ImageView.class);
    target.inner2Iv_uploadCert = Utils.findRequiredViewAsType(source, R.id.inner2Iv_uploadCert, "field 'inner2Iv_uploadCert'", ImageView.class);
    target.inner3Iv_uploadCert = Utils.findRequiredViewAsType(source, R.id.inner3Iv_uploadCert, "field 'inner3Iv_uploadCert'", ImageView.class);
    target.licenseIv_uploadCert = Utils.findRequiredViewAsType(source, R.id.licenseIv_uploadCert, "field 'licenseIv_uploadCert'", ImageView.class);
    target.idCard1Iv_uploadCert = Utils.findRequiredViewAsType(source, R.id.idCard1Iv_uploadCert, "field 'idCard1Iv_uploadCert'", ImageView.class);
    target.idCard2Iv_uploadCert = Utils.findRequiredViewAsType(source, R.id.idCard2Iv_uploadCert, "field 'idCard2Iv_uploadCert'", ImageView.class);
    target.confirmBtn_uploadCert = Utils.findRequiredViewAsType(source, R.id.confirmBtn_uploadCert, "field 'confirmBtn_uploadCert'", Button.class);
  }

  @Override
  public void unbind() {
    UploadCertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws rather than running again.
    this.target = null;

    // Dropping these references stops the fragment from holding its views after unbind.
    target.title_uploadCert = null;
    target.doorLl_uploadCert = null;
    target.innerLl_uploadCert = null;
    target.doorIv_uploadCert = null;
    target.inner1Iv_uploadCert = null;
    target.inner2Iv_uploadCert = null;
    target.inner3Iv_uploadCert = null;
    target.licenseIv_uploadCert = null;
    target.idCard1Iv_uploadCert = null;
    target.idCard2Iv_uploadCert = null;
    target.confirmBtn_uploadCert = null;
  }
}
