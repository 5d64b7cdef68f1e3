/*
 * Shows one worker's profile from a WorkerDetailBean passed in serialized form. newInstance stores
 * the bean in the arguments under "item". initView reads it back, fills the text views, hides the
 * optional rows whose text is empty, and lists the worker's images. Tapping an image opens a
 * full-screen viewer over the same URLs. onCreateView adds a ButterKnife binding on top of the
 * base class's view. onDestroyView releases that binding and clears Glide's memory cache.
 */
package com.renlerix.workerutils.ui.worker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.WorkerDetailBean;
import com.renlerix.workerutils.ui.worker.adapter.ImageListAdapter;
import com.renlerix.workerutils.utils.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.EmptyAnimator;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class WorkerInfoFragment extends BaseFragment {
    Unbinder unbinder;
    /**
     * Set in onCreateView and released in onDestroyView, so it is valid only while the view
     * exists.
     */
    Unbinder unbinder1;
    @BindView(R.id.direct)
    TextView direct;
    @BindView(R.id.deputy)
    TextView deputy;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.experience)
    TextView experience;
    @BindView(R.id.cultivate)
    TextView cultivate;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.abstracts)
    TextView abstracts;
    @BindView(R.id.imgRv)
    RecyclerView imgRv;
    @BindView(R.id.llzyxm)
    LinearLayout llzyxm;
    @BindView(R.id.llfyxm)
    LinearLayout llfyxm;
    @BindView(R.id.llwhcd)
    LinearLayout llwhcd;
    @BindView(R.id.llxb)
    LinearLayout llxb;
    @BindView(R.id.llcyjl)
    LinearLayout llcyjl;
    @BindView(R.id.llpxjl)
    LinearLayout llpxjl;
    @BindView(R.id.lljj)
    LinearLayout lljj;
    @BindView(R.id.llfwkh)
    LinearLayout llfwkh;
    ImageListAdapter adapter;
    WorkerDetailBean detailBean;

    /**
     * The only path shown that sets the "item" argument. initView depends on it to read the bean.
     */
    public static WorkerInfoFragment newInstance(WorkerDetailBean detailBean) {
        WorkerInfoFragment workerInfoFragment = new WorkerInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", detailBean);
        workerInfoFragment.setArguments(bundle);
        return workerInfoFragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_worker_info;
    }

    @Override
    protected void initView() {
        // Needs the arguments set by newInstance. Without them, getArguments() is null and this
        // line throws.
        detailBean = (WorkerDetailBean) getArguments().getSerializable("item");
        adapter = new ImageListAdapter(detailBean.getImgList(), true);
        imgRv.setAdapter(adapter);
        // Collects the image URLs in the same order as the adapter's list, so a tapped position
        // opens the matching image in the viewer.
        List<Object> imgs = new ArrayList<>();
        for (WorkerDetailBean.ImgListBean imgListBean : detailBean.getImgList()) {
            imgs.add(imgListBean.getImgUrl());
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    new XPopup.Builder(getActivity())
                            .customAnimator(new EmptyAnimator())
                            .asImageViewer((ImageView) view, position, imgs, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    // As the viewer changes page, points it at the thumbnail for
                                    // that position. findViewByPosition returns null for items not
                                    // laid out on screen.
                                    popupView.updateSrcView((ImageView) imgRv.getLayoutManager().findViewByPosition(position));

                                }
                            }, new ImageLoader()).show();
                }catch (Exception e){

                }
            }
        });
        direct.setText(detailBean.getDirect());
        // Deputy, cultivate and slogan are optional. When one is empty, its whole row is hidden
        // instead of showing a blank value.
        if (StringUtils.isEmpty(detailBean.getDeputy())) {
            llfyxm.setVisibility(View.GONE);
        } else {
            deputy.setText(detailBean.getDeputy());
        }
        education.setText(detailBean.getEducation());
        if (!ObjectUtils.isEmpty(detailBean.getGender())) {
            // Maps gender codes "1", "2" and "0" to their labels. Any other non-empty value leaves
            // the view's text unchanged.
            if (detailBean.getGender().equals("1")) {
                gender.setText("男");
            } else if (detailBean.getGender().equals("2")) {
                gender.setText("女");
            } else if (detailBean.getGender().equals("0")) {
                gender.setText("未知");
            }
        }
        experience.setText(detailBean.getExperience());
        if (StringUtils.isEmpty(detailBean.getCultivate())) {
            llpxjl.setVisibility(View.GONE);
        } else {
            cultivate.setText(detailBean.getCultivate());
        }
        abstracts.setText(detailBean.getAbstracts());
        if (StringUtils.isEmpty(detailBean.getSlogan())) {
            llfwkh.setVisibility(View.GONE);
        } else {
            slogan.setText(detailBean.getSlogan());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateView. A second unbind on the same binding throws.
        unbinder1.unbind();
        Glide.get(getContext()).clearMemory();
    }
}
