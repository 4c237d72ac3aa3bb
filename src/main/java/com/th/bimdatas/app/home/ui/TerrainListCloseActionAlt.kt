/*
 * Close handler set by TerrainListOpenerAlt: it restores the layer list behaviour and pops the
 * child fragment back stack.
 */
package com.th.bimdatas.app.home.ui

internal class TerrainListCloseActionAlt(private val presenter: HomeFragmentPresenter) : () -> Unit {
                    override fun invoke() {
                        presenter.viewDelegate.mLayerList.showBehavior()
                        //关闭地形列表
                        if (presenter.childFragmentManager.backStackEntryCount == 1) {
                            presenter.viewDelegate.hideFragment(EmptyFragmentCallbackAlt)
                        }
                        presenter.childFragmentManager.popBackStack()
                    }
                }
