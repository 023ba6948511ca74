package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity whose content is a binding's root; sets up its views and then its data.
 */
abstract class AbstractActivity<VB : ViewBinding> : FragmentActivity() {

    lateinit var binding: VB

    abstract fun getBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
}
