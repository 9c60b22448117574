/*
 * Lets the user pick the app language from the list in LanguageAdapter, then applies it once an
 * interstitial closes. SharePreferenceUtils.isFirstOpen splits two flows. On first launch, back is
 * hidden and ignored, and submit opens MainActivity and clears the flag. On later visits, back and
 * submit just finish the screen. Remote config decides in initAds whether interstitial and banner
 * ads are set up.
 */
package com.lorveto.text.repeater10k.ui.language

import android.view.LayoutInflater
import com.lorveto.text.repeater10k.R
import com.lorveto.text.repeater10k.ads.AdmobUtils
import com.lorveto.text.repeater10k.ads.AdsSdk
import com.lorveto.text.repeater10k.ads.MaxUtils
import com.lorveto.text.repeater10k.base.BaseActivity
import com.lorveto.text.repeater10k.databinding.ActivityLanguageBinding
import com.lorveto.text.repeater10k.ui.main.MainActivity
import com.lorveto.text.repeater10k.util.RemoteConfigUtil
import com.lorveto.text.repeater10k.util.SharePreferenceUtils
import com.lorveto.text.repeater10k.util.getLanguageList
import com.lorveto.text.repeater10k.util.setLanguageApp
import com.lorveto.text.repeater10k.util.showToast
import unnamed.clickSafe
import unnamed.gone
import unnamed.hide
import unnamed.openActivity
import unnamed.setLinearLayoutManager
import unnamed.show
import unnamed.showInter

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    private val adapter: LanguageAdapter by lazy { LanguageAdapter() }

    override fun initView() {
        // The back icon is hidden on first open because onBack ignores back then, so the user has
        // to submit a language.
        if (SharePreferenceUtils.isFirstOpen) {
            binding.imgBack.hide()
        } else {
            binding.imgBack.show()
        }
        initAds()
        binding.rcyLanguage.setLinearLayoutManager(this, adapter)
    }

    private fun initAds(){
        if (RemoteConfigUtil.isShowInter()){
            AdsSdk.initInterAds(this)
        }

        if (RemoteConfigUtil.isShowBannerAd()) {
            binding.banner.show()
            AdmobUtils.getInstance(this).showBanner(this, binding.banner, "bottom")
        } else {
            binding.banner.gone()
        }
    }

    override fun initData() {
        adapter.dataList = getLanguageList()
    }

    override fun initListener() {
        binding.imgBack.clickSafe {
            // Every second back click goes through an interstitial ad
            if (MaxUtils.countClickBack > 0 && MaxUtils.countClickBack % 2 == 0) {
                // Only a positive even counter takes the ad path and resets to 0; starting from 0,
                // clicks raise it to 1 and then 2 before one reaches this branch.
                MaxUtils.countClickBack = 0
                showInter(onAdsClose = {
                    onBack()
                })
            } else {
                MaxUtils.countClickBack++
                onBack()
            }
        }

        binding.txtSubmit.clickSafe {
            // An empty string from getLanguageChoose means no row is selected.
            if (adapter.getLanguageChoose() != "") {
                // The language is applied only in the close callback, after the ad is dismissed.
                showInter(onAdsClose = {
                    setLanguageApp(adapter.getLanguageChoose())
                    if (SharePreferenceUtils.isFirstOpen) {
                        openActivity(MainActivity::class.java, true)
                        // Clearing the flag after the first submit makes later visits show the
                        // back icon and lets back finish the screen.
                        SharePreferenceUtils.isFirstOpen = false
                    } else {
                        finish()
                    }
                })

            } else {
                showToast(getString(R.string.you_must_select_language))
            }
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    private fun onBack(){
        if (!SharePreferenceUtils.isFirstOpen) {
            finish()
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(inflater)
    }
}
