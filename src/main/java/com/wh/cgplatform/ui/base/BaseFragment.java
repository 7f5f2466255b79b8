/*
 * Base for the app's fragments: it holds seven presenter fields that a Dagger injector fills and
 * implements the base view's loading indicator. It keeps one LoadingDialog, which showLoading
 * creates on demand and dissLoading dismisses and drops. Subclasses call showLoading before a
 * request and dissLoading when its result arrives.
 */
package com.wh.cgplatform.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wh.cgplatform.presenter.activity.InCidentPresenter;
import com.wh.cgplatform.presenter.fragment.HomePresenter;
import com.wh.cgplatform.presenter.fragment.MessageListPresenter;
import com.wh.cgplatform.presenter.fragment.SearchAllPresenter;
import com.wh.cgplatform.presenter.fragment.SearchPlotePresenter;
import com.wh.cgplatform.presenter.fragment.SearchUserPresenter;
import com.wh.cgplatform.presenter.fragment.TaskPresenter;
import com.wh.cgplatform.ui.iview.IBaseView;
import com.wh.cgplatform.ui.view.LoadingDialog;
import com.wh.cgplatform.utils.LogUtils;

import javax.inject.Inject;

public class BaseFragment extends Fragment implements IBaseView {
    @Inject
    public HomePresenter homePresenter;
    @Inject
    public InCidentPresenter inCidentPresenter;
    @Inject
    public MessageListPresenter messageListPresenter;
    @Inject
    public TaskPresenter taskPresenter;
    @Inject
    public SearchPlotePresenter searchPlotePresenter;
    @Inject
    public SearchUserPresenter searchUserPresenter;
    @Inject
    public SearchAllPresenter searchAllPresenter;
    /**
     * Null whenever no dialog has been made since the last dissLoading.
     */
    LoadingDialog dialog;

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void dissLoading() {
        if(dialog != null){
            dialog.dismiss();
        }
        // Cleared even when already null, so the next showLoading builds a fresh dialog instead of
        // reusing a dismissed one.
        dialog=null;
    }

    @Override
    public void showLoading() {
        // A new dialog is built only if none exists or the current one is hidden; a dialog already
        // showing is shown again, not duplicated.
        if(dialog == null || !dialog.isShowing()) {
            if(getActivity() != null) {
                LogUtils.i("text","showLoadingz   false");
                dialog = new LoadingDialog(getActivity());
                dialog.setCancelable(true);
            }
        }
        if(getActivity() != null) {
            dialog.show();
        }

    }


}
