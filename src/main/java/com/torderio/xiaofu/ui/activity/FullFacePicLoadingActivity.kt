/*
 * Runs the full-face skin analysis step after a photo is taken. It reads a SkinAnalysisFailBean
 * and the customer's id, sex and age, then loads an H5 analysis page in a WebView with a JS bridge
 * attached. The page reports back through the public methods setLoadAnalysis, starLoadingText,
 * animationFinish and analysisError, which can be reached by the JsApiViewModel that is handed
 * this activity. The shared record id hisId and the jumpResultPage flag decide when it leaves for
 * MainActivity; a 25-second timer on the handler is the fallback if the page stalls. A direct
 * network call (analysis) and a ViewModel path (createUseHisId, then bindAnalysisResult, then
 * fullFaceAnalysisSuccess) can also fill in record ids and results on the same bean.
 */
package com.torderio.xiaofu.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.calsalio.skinanalysis.sdk.HetSkinAnalysis
import com.torderio.xiaofu.R
import com.torderio.xiaofu.api.HttpBaseService
import com.torderio.xiaofu.config.HttpConfig
import com.torderio.xiaofu.config.ThirdLibConfig
import com.torderio.xiaofu.databinding.ActivityFullFacePicLoadingBinding
import com.torderio.xiaofu.dsbridge.DsJsApi
import com.torderio.xiaofu.dsbridge.JsApiViewModel
import com.torderio.xiaofu.eventbus.FinishActivityEventBus
import com.torderio.xiaofu.model.BaseHttpResponse
import com.torderio.xiaofu.model.FaceHetTestResultBean
import com.torderio.xiaofu.model.LoginBean
import com.torderio.xiaofu.model.RecordInitialBean
import com.torderio.xiaofu.model.SkinAnalysisFailBean
import com.torderio.xiaofu.model.TestRecordBean
import com.torderio.xiaofu.network.BaseObserver
import com.torderio.xiaofu.network.NetworkApi
import com.torderio.xiaofu.network.utils.KLog
import com.torderio.xiaofu.network.utils.StringUtil
import com.torderio.xiaofu.utils.SPUtil
import com.torderio.xiaofu.utils.ScreenUtil
import com.torderio.xiaofu.view.RecordDataLossDialog
import com.torderio.xiaofu.view.dialog.HintDialog
import com.torderio.xiaofu.viewmodels.FullFacePicViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.HashMap
import retrofit2.Call

@AndroidEntryPoint
class FullFacePicLoadingActivity: Hilt_FullFacePicLoadingActivity() {
    private val TAG = "FullFacePicLoading"
    private lateinit var binding: ActivityFullFacePicLoadingBinding
    /**
     * Set only by fullFaceAnalysisSuccess, 100 ms after a bind succeeds, and stays null when the
     * bind step was skipped.
     */
    var testResultBean: RecordInitialBean? = null
    /**
     * Carries the image URL, record ids and bind state through every step. It is null only when
     * the launching intent lacks the extra, and then no analysis starts, so the later !! uses rely
     * on onCreate having taken the else branch.
     */
    private var failBean: SkinAnalysisFailBean? = null

    /**
     * Set to true when the user picks the later-analysis button in showAnalysisLaterDialog.
     */
    private var cancelAnalutical: Boolean = false

    private var fullFacePicViewModel: FullFacePicViewModel? = null

    private var dialogDataLoss: HintDialog? = null
    private var invalidPicDialog: HintDialog? = null

    /**
     * When non-null, these calls are cancelled by both the later-analysis dialog and the failure
     * dialog before the screen closes.
     */
    private  var bindCallV1: Call<BaseHttpResponse<RecordInitialBean>>? = null
    private  var bindCallV2: Call<BaseHttpResponse<FaceHetTestResultBean>>? = null

    private var dialogAnalyticalFail: HintDialog? = null
    private var fromFullFace: Boolean = false

    /**
     * Set by jumpHetResultPage, so a pending 25-second timer that runs afterwards does nothing.
     */
    var jumpResultPage = false
    var animationFinish = false
    /**
     * Set to true after a successful analysis or bind.
     */
    var hetAnalysisResult = false
    private var customerUserid=""
    /**
     * The record id that is handed to the result page. An empty value means no id is known yet,
     * and jumpHetResultPage refuses to navigate.
     */
    private var hisId=""
    /**
     * Runs the 25-second watchdog and the 100 ms success delay. Both are cleared in onDestroy.
     */
    var handler: Handler = Handler()
    /**
     * Feeds the page's load progress into progressView and closes the activity when the page
     * closes its window.
     */
    var mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progressView.setProgress(newProgress.toLong())
        }

        override fun onCloseWindow(window: WebView) {
            finish()
        }
    }

    var api: JsApiViewModel? = null

    /**
     * Defaults to 100 when the intent has no "test_type" extra.
     */
    private var createType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this,  R.layout.activity_full_face_pic_loading) as ActivityFullFacePicLoadingBinding
        fullFacePicViewModel = ViewModelProvider(this).get(FullFacePicViewModel::class.java)
        customerUserid = SPUtil.getInstance().getString("customerUserid")
        var hetId = ThirdLibConfig.Config.getThirdLibConfigBean().het_app_id
        var hetsecret = ThirdLibConfig.Config.getThirdLibConfigBean().het_app_secret
        // The analysis SDK is initialised with the app id and secret from ThirdLibConfig before
        // any page is loaded.
        HetSkinAnalysis.init(this,hetId,hetsecret)
        KLog.i("ubai","获取het APPid    $hetId")
        // A missing extra yields null and shows the data-loss dialog. In that case initView and
        // the WebView are never set up.
        failBean = intent.getSerializableExtra("serial_model_fail_bean_full_face") as SkinAnalysisFailBean?
        fromFullFace = intent.getBooleanExtra("boolean_is_from_full_face",false)
        createType = intent.getIntExtra("test_type",100)
        if (failBean == null) {
            showDialogDataLoss()
        } else {
            // The memo value is later passed as the first argument to createRecordId.
            failBean!!.memo =  "APP_FACE"
            failBean!!.versionTest = "2"
            initView(true)

            // initView has to run first, because the cancel button's layout and click handler are
            // set there.
            startAnalytical()
        }

    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        // The cancel button's top margin becomes the status bar height plus 4 dp. For example, a
        // 72 px status bar at density 3 gives 72 + 12 = 84 px, which keeps the button below the
        // status bar.
        val layoutParams =
            binding.tvCancelLoadFullFacePic.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin =
            ScreenUtil.getStatusBarHeight() + ScreenUtil.dp2px(4f)
        binding.tvCancelLoadFullFacePic.layoutParams = layoutParams

        // The button starts hidden, but its click handler is still attached in case it is shown
        // later.
        binding.tvCancelLoadFullFacePic.visibility = View.GONE
        binding.tvCancelLoadFullFacePic.setOnClickListener {
            showAnalysisLaterDialog()
        }
    }

    private fun showAnalysisLaterDialog(){
        val dialog = HintDialog(this)
        dialog.setHintTitle(R.string.analytical_稍后分析)
            .setHintContent(R.string.analytical_您可以保持资料和图片稍后分析)
            .setHintButtonDoubleLeft(
                R.string.analytical_继续分析
            ) {
                dialog.dismiss()
            }
            .setHintButtonDoubleRight(
                R.string.analytical_稍后分析
            ) {
                // Choosing "later" marks the analysis as cancelled, stops any pending bind calls
                // and then leaves through toCustomerDetail.
                cancelAnalutical = true
                dialog.dismiss()
                if (bindCallV1 != null) {
                    bindCallV1?.cancel()
                }
                if (bindCallV2 != null) {
                    bindCallV2?.cancel()
                }
                toCustomerDetail()
            }
            .show()
    }

    private fun startAnalytical(){
        // This loading dialog stays up until the page calls setLoadAnalysis or the dialog is
        // dismissed elsewhere.
        showLoadingDialog()
        // The same preference keys are read again in analysis(), so the page and the direct
        // request get identical customer data.
        val userId=SPUtil.getInstance().getString("customerUserid")
        val userSex=SPUtil.getInstance().getString("customerUserSex")
        val userAge=SPUtil.getInstance().getString("customerUserAge")
        // The parameters are appended with '&', so het_analytical_url must already carry a query
        // string. Each value is URL-encoded; a null value is written as the text "null".
        val url =
            java.lang.String.format(
                "%s&imageUrl=%s&fullscreen=true&opaque=false&busy_hidden=false&userId=%s&sex=%s&age=%s",
                HttpConfig.Config.getNetworkConfig().het_analytical_url, Uri.encode(failBean?.originalImageUrl),
                Uri.encode(userId), Uri.encode(userSex), Uri.encode(userAge)
            )
        initWebView(url)
    }

    private fun initWebView(url: String) {

        Log.i(TAG,"url地址$url")

        // Progress is reset to 0 and the bar hidden; the chrome client still pushes progress
        // values into it.
        binding.progressView.setProgress(0)
        binding.progressView.visibility = View.GONE

        val settings: WebSettings = binding.mWebView.getSettings()
        settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新的窗口
        // File access is turned off here, and file-URL access is also blocked on API 16 and higher
        // further down.
        settings.allowFileAccess = false
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.setSupportZoom(true)
        settings.loadWithOverviewMode = true // 加载进来后全屏（缩放）
        settings.setSupportMultipleWindows(true)
        settings.domStorageEnabled = true
        settings.useWideViewPort = true // 将图片调整到适合WebView的大小
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.databaseEnabled = true
        settings.setGeolocationEnabled(true)
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND)
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Compatibility mode lets an HTTPS page load some HTTP sub-resources, such as images.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are accepted for this WebView only, so the page can use cookies
            // from other domains.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.mWebView, true)
        }
        binding.mWebView.isFocusable = true
        binding.mWebView.requestFocus()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                settings.setAllowFileAccessFromFileURLs(false)
                settings.setAllowUniversalAccessFromFileURLs(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val gson = JsApiViewModel.gson
        // The bridge object gets the WebView, the value 1 and this activity. It is then wrapped in
        // DsJsApi and registered under a null namespace, so the page's calls can reach this
        // activity's public methods.
        api = JsApiViewModel(binding.mWebView, 1, this)
        binding.mWebView.addJavascriptObject(
            DsJsApi(
                api
            ), null
        )
        // The chrome client is set before loading so that progress from the first load is
        // reported.
        binding.mWebView.webChromeClient = (mWebChromeClient)

        // When a login exists, its access_token goes out as the Authorization header. WebView
        // sends extra headers only on this first request, not on later navigations inside the
        // page.
        if (LoginBean.get() != null) {
            val extraHeaders = HashMap<String, String>()
            extraHeaders.put("Authorization", LoginBean.get().access_token)
            binding.mWebView.loadUrl(url, extraHeaders)
        } else {
            binding.mWebView.loadUrl(url)
        }
        KLog.d("HC", "当前加载url---$url")
    }

    fun setLoadAnalysis(){
        // Hides the loading dialog and starts the 25-second fallback timer.
        dismissLoadingDialog()
        postAnalysisLoad()
    }

    fun starLoadingText(text: String){
        // Shows the loading dialog with text chosen by the page.
        showLoadingDialog(getHttpLoadingDialog(text))
    }

    fun postAnalysisLoad(){

        // After 25000 ms without a jump, the loading dialog is dropped and the animation is
        // treated as finished. It navigates only if hisId is already known; otherwise nothing more
        // happens here. Each call posts its own timer.
        handler.postDelayed(Runnable {
            if(!jumpResultPage){
                dismissLoadingDialog()
                Log.i(TAG,"H5卡死,不等动画直接执行下面流程")
                animationFinish = true
                if(!TextUtils.isEmpty(hisId)){
                    jumpHetResultPage()
                }
            }

        },25000)
    }

    fun animationFinish(recordId: String){
        // failBean is non-null here, because the page is loaded only in onCreate's non-null
        // branch. An empty recordId leaves hisId empty, so neither this method nor the timer will
        // navigate.
        failBean!!.recordId = recordId
        hisId = recordId
        animationFinish = true
        if(!TextUtils.isEmpty(recordId)){
            jumpHetResultPage()
        }
    }

    fun analysisError(){
        // Always shows the default network-failure message.
        showDialogAnalyticalFail()
    }

    private fun analysis(){
        // Form fields use the key "userid", while the page URL uses "userId".
        val apiservice = NetworkApi.createService(HttpBaseService::class.java ,10014)
        val datads: MutableMap<String ,String?> = HashMap()
        datads["userid"] = SPUtil.getInstance().getString("customerUserid")
        datads["sex"] = SPUtil.getInstance().getString("customerUserSex")
        datads["imageUrl"] = failBean!!.originalImageUrl
        datads["age"] = SPUtil.getInstance().getString("customerUserAge")

        apiservice.analysisFace(datads)
            .compose(NetworkApi.applySchedulers(object: BaseObserver<BaseHttpResponse<*>>() {
                override fun onSuccess(
                    response: BaseHttpResponse<*>
                ) {
                    dismissLoadingDialog()
                    if (response.result != null) {
                        KLog.d("result-----------" + response.result.toString())
                        hetAnalysisResult = true
                        failBean!!.recordId = response.result.toString()
                        hisId = response.result.toString()
                        jumpHetResultPage()
                    } else {
                        if (intArrayOf(107001013, 107001014, 107001032, 107001033, 107001036, 107001037).contains(response.code)) {
                            showInvalidPicDialog(getStringContent(response.code))
                        } else {
                            showDialogAnalyticalFail()
                        }
                    }
                }

                // On a transport error the loading dialog is dismissed and the error is logged; no
                // dialog is shown.
                override fun onFailure(e: Throwable) {
                    dismissLoadingDialog()
                    KLog.d("AppCache", "异常$e")
                }
            }))
    }

    fun jumpHetResultPage(){
        if(TextUtils.isEmpty(hisId)){
            Log.d(TAG,"jumpHetResultPage -> 跳转失败")
            return
        }
        // The flag is set before starting MainActivity so that a watchdog still in the queue skips
        // its own jump.
        jumpResultPage = true
        Log.d(TAG,"jumpHetResultPage -> 跳转成功")

        val intent = Bundle()
        intent.putString(" photo_analysis_result",hisId)
        val intentAnalyticalResultActivity = Intent(
            this,
            MainActivity::class.java
        )
        // The key includes its leading space, so the receiver must read exactly the same string.
        intentAnalyticalResultActivity.putExtra(" photo_analysis_result",hisId)
        startActivity(intentAnalyticalResultActivity)
        // Finishing removes this screen, so pressing back from the result page does not return to
        // the loader.
        finish()
    }

    private fun createUseHisId(result: String, originalImageUrl: String) {
        // If a record id already exists, creation is skipped and the bean's stored resultFullFace
        // and image URL are bound instead; the arguments are ignored in that case.
        if (!failBean!!.recordId.isBlank()) {
            Log.i(TAG, "FullFacePicLoadingActivity -> uploadPic -> 已经获取过分析结果,直接绑定 ")
            bindAnalysisResult(failBean!!.resultFullFace, failBean!!.originalImageUrl)
            return
        }

        // Requests a new record with the memo, the type "AISKIN" and the customer id. Each call
        // adds another observer to the ViewModel's LiveData.
        fullFacePicViewModel?.createRecordId(failBean!!.memo, "AISKIN", customerUserid);
        fullFacePicViewModel?.responseLiveData?.observe(context as LifecycleOwner,
            Observer<BaseHttpResponse<TestRecordBean>> {
                if (it != null) {
                    // The new record's id and number are copied onto the bean before binding,
                    // because bindAnalysisResult saves against failBean.recordId.
                    failBean!!.recordId = (it.result as TestRecordBean).useHisId
                    failBean!!.recordNo = (it.result as TestRecordBean).useHisNo
                    bindAnalysisResult(result, originalImageUrl)
                } else {
                    showDialogAnalyticalFail()
                }
            })
        // The same failed LiveData is observed again in bindAnalysisResult, so one error can open
        // the failure dialog from both observers; the dialog is reused, though.
        fullFacePicViewModel?.failed?.observe(context as LifecycleOwner, Observer {
            KLog.e(TAG, "saveFullFaceResult -> onError -> " + it + " ")
            showDialogAnalyticalFail()
        })
    }

    private fun bindAnalysisResult(result: String, originalImageUrl: String){
        // A bean that was already bound skips saving and reports success with a null bean.
        if (failBean!!.bindFullFaceResult) {
            fullFaceAnalysisSuccess(null)
            return
        }

        fullFacePicViewModel?.saveFullFaceResult(failBean!!.recordId, result, originalImageUrl, customerUserid)
        fullFacePicViewModel?.recordLiveData?.observe(context as LifecycleOwner,
            Observer<BaseHttpResponse<RecordInitialBean>> {
                if (it != null) {
                    Log.i(TAG, "bindAnalysisResult -> onSuccess -> " + it + " ")
                    //更新实体类
                    failBean!!.recordId = (it.result as RecordInitialBean).useHisId
                    failBean!!.recordNo = (it.result as RecordInitialBean).useHisNo
                    // Marking the bean as bound means a repeated call takes the early return above
                    // and does not save twice.
                    failBean!!.bindFullFaceResult = true
                    failBean!!.fullFaceScore = (it.result as RecordInitialBean).score
                    // The deductions object is stored on the bean as a JSON string produced by
                    // Gson.
                    failBean!!.deductions = Gson().toJson((it.result as RecordInitialBean).deductions)

                    fullFaceAnalysisSuccess(it.result as RecordInitialBean)

                } else {
                    showDialogAnalyticalFail()
                }
            })
        fullFacePicViewModel?.failed?.observe(context as LifecycleOwner, Observer {
            KLog.e(TAG, "saveFullFaceResult -> onError -> " + it + " ")
            showDialogAnalyticalFail()
        })
    }

    private fun fullFaceAnalysisSuccess(recordInitialBean: RecordInitialBean?) {
        handler.postDelayed({
            // The check skips the update if the activity finished during the 100 ms delay.
            if (!isFinishing && !isDestroyed) {
                hetAnalysisResult = true
                testResultBean = recordInitialBean
            }
        }, 100)


    }

    private fun getStringContent(code: Int): String? {
        // Covers exactly the six codes checked in analysis() and returns null for any other code.
        // Codes 107001036 and 107001037 share one resource.
        return when (code) {
            107001013 -> getString(R.string.full_face_照片中未检测到脸_请重新拍摄)
            107001014 ->  getString(R.string.full_face_照片中有两张或多张脸_请重新拍摄)
            107001032 -> getString(R.string.full_face_照片尺寸过大_请重新拍摄)
            107001033 -> getString(R.string.full_face_照片格式错误_请重新拍摄)
            107001036 -> getString(R.string.full_face_照片不符合要求_请重新拍摄)
            107001037 -> getString(R.string.full_face_照片不符合要求_请重新拍摄)
            else -> null
        }
    }

    private fun showDialogAnalyticalFail() {
        var msg = getString(R.string.analytical_网络连接失败请检查网络是否正常或您可以保存资料和图片稍后分析)
        showDialogAnalyticalFail(msg)
    }

    private fun showDialogAnalyticalFail(message: String) {
        // The dialog is built once and then reused. Its content is set only at creation, so a
        // different message passed on a later call is not shown.
        if (dialogAnalyticalFail == null) {
            dialogAnalyticalFail = HintDialog(this)
                .setHintTitle(R.string.analytical_分析失败)
                .setHintContent(message)
                .setHintButtonSingle(
                    R.string.analytical_稍后分析
                ) {
                    Log.d(
                        TAG,
                        "onClick -> 稍后分析"
                    )
                    dialogAnalyticalFail?.dismiss()
                    if (bindCallV1 != null) {
                        bindCallV1?.cancel()
                    }
                    if (bindCallV2 != null) {
                        bindCallV2?.cancel()
                    }
                    // Closes this screen without opening another one.
                    finish()
                }
            dialogAnalyticalFail!!.show()
        } else {
            dialogAnalyticalFail!!.show()
        }
    }

    private fun toCustomerDetail() {
        finish()
        ToastUtils.showLong(
                "目前是返回到上一级页面，应该是跳转到客户详情页，目前还没有客户详情页"
            )

        // Posts a finish event, which may close other activities subscribed to it.
        FinishActivityEventBus().post()
    }

    private fun showDialogDataLoss() {
        Log.e(TAG, "FullFacePicLoadingActivity -> showDialogDataLoss -> 此条测试数据已丢失! ")
        if (dialogDataLoss == null) {
            // The dialog is built once with a callback that goes back without animation, and it is
            // reused on later calls.
            dialogDataLoss = RecordDataLossDialog(this) {
                onBackPressedNoAnimation()
            }
            dialogDataLoss!!.show()
        } else {
            dialogDataLoss!!.show()
        }
    }

    private fun showInvalidPicDialog(message: String?) {
        val msg = message
        if (StringUtil.isTrimEmpty(msg)) {
            getString(R.string.full_face_照片不符合要求请重新拍摄)
        }

        // A new dialog is built on every call. Its button posts the finish event, closes this
        // screen and reopens FullFaceAnalyticalActivity with the customer and the bean so a new
        // photo can be taken.
        invalidPicDialog = HintDialog(this)
            .setHintTitle(msg)
            .setHintButtonSingle(R.string.order_我知道了
            ) {
                invalidPicDialog!!.dismiss()
                FinishActivityEventBus().post()
                finish()
                val intent = Intent(this, FullFaceAnalyticalActivity::class.java)
                intent.putExtra("serial_model_customer", failBean?.customer as Serializable?)
                intent.putExtra("serial_model_fail_bean_full_face", failBean as Serializable?)
                startActivity(intent)
            }

        invalidPicDialog!!.show()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Pending timers are removed first so that no runnable touches the binding after the
        // WebView is destroyed.
        handler.removeCallbacksAndMessages(null)
        binding.mWebView.destroy()
        super.onDestroy()
    }

}
