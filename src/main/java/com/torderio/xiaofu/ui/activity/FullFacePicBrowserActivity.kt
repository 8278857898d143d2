/*
 * Shows a captured full-face photo and lets the user retake it or upload it. The bean, the aspect
 * point and the test type arrive as intent extras. A tall screen resizes the image and back button
 * before the photo loads. On upload success the returned URL is stored on the bean and the loading
 * screen opens with the bean. On failure a dialog offers to finish here and open the analysis
 * screen. The screen also closes on any FinishActivityEventBus event while registered.
 */
package com.torderio.xiaofu.ui.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.torderio.xiaofu.R
import com.torderio.xiaofu.config.HttpConfig
import com.torderio.xiaofu.databinding.ActivityFullFacePicBrowserBinding
import com.torderio.xiaofu.eventbus.FinishActivityEventBus
import com.torderio.xiaofu.model.SkinAnalysisFailBean
import com.torderio.xiaofu.network.upload.UploadPicManager
import com.torderio.xiaofu.network.utils.KLog
import com.torderio.xiaofu.network.utils.StringUtil
import com.torderio.xiaofu.utils.DensityUtil
import com.torderio.xiaofu.utils.GlideUtil
import com.torderio.xiaofu.utils.ScreenUtil
import com.torderio.xiaofu.view.dialog.HintDialog
import com.mk.upload.data.MKCFileUploadTaskInfo
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FullFacePicBrowserActivity : Hilt_FullFacePicBrowserActivity() {

    private lateinit var binding: ActivityFullFacePicBrowserBinding
    private var failBean: SkinAnalysisFailBean? = null
    private var invalidPicDialog: HintDialog? = null
    private var point: Point? = null
    /** 检测类型 */
    private var createType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; while registered, every posted
        // FinishActivityEventBus closes this screen.
        EventBus.getDefault().register(this)
        KLog.d(
            "-----------",
            HttpConfig.Config.getNetworkConfig().het_analytical_url
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_face_pic_browser)
        failBean = intent.getSerializableExtra("serial_model_fail_bean_full_face") as SkinAnalysisFailBean?
        point = intent.getParcelableExtra("serial_model_point_full_face")
        // Falls back to 100 when "test_type" is absent; the value is passed on to the loading
        // screen unchanged.
        createType = intent.getIntExtra("test_type", 100)
        if(null != failBean) {
            // Integer division: 1920/1080 gives 1, so true is passed; 2400/1080 gives 2, so false.
            // initView runs only when failBean is present, which the !! calls in uploadPic depend
            // on.
            initView(ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() < 2)
        }
    }


    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        // Same integer ratio as in onCreate, so a 2400x1080 screen takes this branch and a
        // 1920x1080 screen does not.
        if (ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() >= 2) {
            val lp = binding.backBtn.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = DensityUtil.dp2px(this, 15f)
            binding.backBtn.layoutParams = lp
            point?.let { p ->
                val lp = FrameLayout.LayoutParams(-1, -2).also {
                    // Integer math: width 1080 with point (4,3) gives 1080*4/3 = 1440 px high.
                    it.height = ScreenUtil.getScreenWidth() * p.x / p.y
                    it.width = ScreenUtil.getScreenWidth()
                }
                binding.ivFullFacePic.layoutParams = lp
            }
        }
        binding.ivIconBack.setImageResource(R.mipmap.take_photo_again)
        binding.ivConfrim.setImageResource(R.mipmap.take_photo_confrim)
        binding.tvNext.visibility = View.GONE

        failBean?.let{
            GlideUtil.loadResource(this, binding.ivFullFacePic, it.picPathFullFace, false)
        }
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.headerBg.layoutParams = (binding.headerBg.layoutParams as FrameLayout.LayoutParams).apply {
            width = ScreenUtils.getScreenWidth()
            // 2.2 times the screen width, truncated: a width of 1080 gives 2376.
            height = (ScreenUtils.getScreenWidth() * 2.2).toInt()
        }
        binding.btnRePhoto.setOnClickListener {
            finish()
        }
        binding.btnNext.setOnClickListener {
            showLoadingDialog(getHttpLoadingDialog(R.string.photo_album_upload_相册上传))
            // Blocks repeat taps while an upload runs; only onSuccess makes the button clickable
            // again, so after a failure it stays disabled.
            binding.btnNext.setClickable(false)
            uploadPic()
        }
    }


    private fun uploadPic() {
        if (failBean!!.picPathFullFace.isBlank()) return
        val uploadPicListener = object : UploadPicManager.ImgUploadListener(){
            override fun onSuccess(listUrl: MutableList<String>) {
                dismissLoadingDialog()
                // Only the first returned URL is kept; the bean carrying it is then passed to the
                // loading screen.
                failBean!!.originalImageUrl = listUrl[0]
                val intent = Intent(
                    this@FullFacePicBrowserActivity,
                    FullFacePicLoadingActivity::class.java
                )
                intent.putExtra("test_type", createType)
                intent.putExtra("serial_model_fail_bean_full_face", failBean)
                intent.putExtra("boolean_is_from_full_face", true)
                startActivity(intent)
                binding.btnNext.setClickable(true)
            }

            override fun onFail(fileUploadTaskInfo: MKCFileUploadTaskInfo?) {
                dismissLoadingDialog()
                showInvalidPicDialog(
                    getString(R.string.analytical_分析失败),
                    getString(R.string.analytical_网络连接失败请检查网络是否正常或您可以保存资料和图片稍后分析)
                )
            }
        }
        // The manager is initialised with this activity before every upload, and the task id
        // returned by upload is stored on the bean.
        UploadPicManager.getInstance().init(this)
        failBean!!.uploadTaskIdFullFace = UploadPicManager.getInstance().upload(failBean!!.picPathFullFace, uploadPicListener)
    }


    private fun showInvalidPicDialog(title: String, hint: String) {
        var h = hint
        // A blank or whitespace-only hint is replaced by the default photo-rejected message.
        if (StringUtil.isTrimEmpty(h)) {
            h = getString(R.string.full_face_照片不符合要求请重新拍摄)
        }
        invalidPicDialog = HintDialog(this)
            .setHintTitle(title)
            .setHintContent(h)
            .setHintButtonSingle(R.string.analytical_稍后分析) {
                invalidPicDialog!!.dismiss()
                // Posts the finish event and closes this screen, then opens the analysis screen
                // with the bean and its customer.
                FinishActivityEventBus().post()
                finish()
                val intent = Intent(this, FullFaceAnalyticalActivity::class.java)
                intent.putExtra("serial_model_customer", failBean?.customer)
                intent.putExtra("serial_model_fail_bean_full_face", failBean)
                startActivity(intent)
            }
        invalidPicDialog!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: FinishActivityEventBus) {
        finish()
    }

}
