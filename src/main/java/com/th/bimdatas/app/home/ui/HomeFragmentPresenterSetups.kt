package com.th.bimdatas.app.home.ui

/**
 * Runs the presenter's setup steps in this fixed order, starting with setup and ending with
 * setupBottomTabs.
 */
internal fun HomeFragmentPresenter.runSetups(){
    setup()
    setupBadge()
    setupModule()
    setupMapbox()
    setupAction()
    setupSlider()
    setupBottomTabs()
}
