/*
 * Lets the user crop an image passed as "source_uri" in the launching intent and returns the
 * result to the caller. initData loads the image, picks an output file under FileUtil.dir with the
 * source's file name, and wires the title bar so that back cancels and the right-hand action
 * requests a 300 by 300 crop. The crop arrives in onCropImageComplete, which saves and compresses
 * it into the output file. cropCallback then finishes with RESULT_OK and the output file's Uri
 * under "output_uri". The back button, a failed crop and the callback's error case all finish with
 * RESULT_CANCELED.
 */
package com.RENREVIK.app.cashier.ui.cards.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.presenter.HolderPresenter;
import com.RENREVIK.app.cashier.callback.SettingsView;
import com.RENREVIK.app.cashier.text.FileUtil;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.theartofdev.edmodo.cropper.CropImageView;

import c.a.a.b_2;

import java.io.File;
import java.io.IOException;

/**
 * descirbe：图片裁剪页面
 */
public class CropImgActivity extends BActivity<HolderPresenter> implements SettingsView, CropImageView.OnCropImageCompleteListener {
    private ProgressDialog progressDialog;

    //图片输出地址
    private File outputFile;

    @BindView(R.id.title_cropImg)
    TemplateTitle title_cropImg;

    @BindView(R.id.crop_image)
    CropImageView crop_image;

    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(title_cropImg, msg);
    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_img;
    }

    /**
     * 保存裁剪图片的结果回调
     */
    private b_2 cropCallback = new b_2() {
        @Override
        public void a(File file) {
            // The returned Uri is built from outputFile, not from the file passed to this method.
            setResult(RESULT_OK, new Intent().putExtra("output_uri", Uri.fromFile(outputFile)));
            finish();
        }

        @Override
        public void a(Throwable e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    };

    @Override
    protected void initData() {
        Uri source = intent.getParcelableExtra("source_uri");
        crop_image.setImageUriAsync(source);

        progressDialog = ViewUtils.createProgressDialog(this, getString(R.string.saving));
        //输出地址
        String outputPath = ViewUtils.getPathFromUri(this, source);
        // Keeps the last slash and the name after it: a path ending in "/pics/a.jpg" gives
        // "/a.jpg", which File then places inside FileUtil.dir. A path with no slash makes
        // lastIndexOf return -1 and substring throw.
        outputPath = outputPath.substring(outputPath.lastIndexOf("/"));
        outputFile = new File(FileUtil.dir, outputPath);

        // An existing file of the same name is reused as the target. If creation fails, the stack
        // trace is printed and setup continues.
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        crop_image.setOnCropImageCompleteListener(this);

        //左侧返回监听
        title_cropImg.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回取消裁剪
                setResult(RESULT_CANCELED);
                finish();
            }
        });


        title_cropImg.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                // The result comes back through onCropImageComplete, registered above, which also
                // dismisses this dialog.
                crop_image.getCroppedImageAsync(300, 300, CropImageView.RequestSizeOptions.RESIZE_EXACT);
            }
        });


    }


    @Override
    public void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult result) {

        ViewUtils.dismissDialog(progressDialog);
        // A successful crop and an output file are both required; otherwise the activity cancels
        // at once.
        if (result.isSuccessful() && outputFile != null) {
            ViewUtils.saveBitmap(this, outputFile, result.getBitmap(), false);
            ViewUtils.compressImage(this, outputFile, cropCallback);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
