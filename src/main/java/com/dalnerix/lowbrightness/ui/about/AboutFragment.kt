package com.dalnerix.lowbrightness.ui.about

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.dallabex.AboutLinkListener
import com.dalnerix.lowbrightness.R

/**
 * The about screen's links; the layout's view at index i opens link i of [AboutLinkListener] (the
 * last one its default link).
 */
class AboutFragment : Fragment(R.layout.fragment_about) {
    /**
     * The root view is cast to ViewGroup and its children are numbered in layout order, so
     * reordering the layout changes which link each view opens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ViewGroup).children.forEachIndexed { index, link ->
            link.setOnClickListener(AboutLinkListener(this, index))
        }
    }
}
