/*
 * Connects CropImgActivity's two annotated fields to views found by id in the given root view, and
 * clears them again on unbind.
 */
package com.RENREVIK.app.cashier.ui.cards.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropImgActivity_ViewBinding implements Unbinder {
  private CropImgActivity target;

  public CropImgActivity_ViewBinding(CropImgActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; the quoted field name appears in the error
    // raised when it does not.
    target.title_cropImg = Utils.findRequiredViewAsType(source, R.id.title_cropImg, "field 'title_cropImg'", TemplateTitle.class);
    target.crop_image = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'crop_image'", CropImageView.class);
  }

  @Override
  public void unbind() {
    CropImgActivity target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_cropImg = null;
    target.crop_image = null;
  }
}
