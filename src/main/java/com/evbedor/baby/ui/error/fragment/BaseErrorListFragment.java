/*
 * Fragment base type whose subclasses reload their error list on demand.
 */
package com.evbedor.baby.ui.error.fragment;

import com.evbedor.baby.BaseFragment;

public abstract class BaseErrorListFragment extends BaseFragment {
    public abstract void loadData();
}
