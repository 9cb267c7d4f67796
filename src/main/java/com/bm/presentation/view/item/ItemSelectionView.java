/*
 * View contract that receives a list of fragments to offer for selection.
 */
package com.bm.presentation.view.item;

import com.bm.ui.BaseFragment;

import java.util.List;

public interface ItemSelectionView {
    void showSelectableItems(List<BaseFragment> itemList);
}
