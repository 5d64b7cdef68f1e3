/*
 * Displays a worker's rating score and the list of evaluations they received. The id and score
 * come in through newInstance arguments; initView shows the score and attaches an empty adapter,
 * and initData fetches the evaluations for that id and fills the list.
 */
package com.renlerix.workerutils.ui.worker;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.EvaluateBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.worker.adapter.EvaluateAdapter;

public class WorkerEvaluateFragment extends BaseFragment {
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.evaluateRv)
    RecyclerView evaluateRv;
    Unbinder unbinder;
    EvaluateAdapter adapter;
    int id;
    /**
     * Score passed in by the caller, not taken from the evaluation response; for example 4.5 shows
     * as "4.5分" and four and a half stars.
     */
    double rank;

    public static WorkerEvaluateFragment newInstance(int id, double rank) {
        WorkerEvaluateFragment f = new WorkerEvaluateFragment();
        Bundle b = new Bundle();
        b.putInt("id", id);
        b.putDouble("rank", rank);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_worker_evaluate;
    }

    @Override
    protected void initView() {
        id = getArguments().getInt("id");
        rank = getArguments().getDouble("rank");

        tvRank.setText(rank + "分");
        rating.setRating((float) rank);

        adapter = new EvaluateAdapter(null);
        evaluateRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Depends on id having been read in initView, and the request is bound to this fragment's
        // lifecycle.
        RetrofitManager.build().getEvaluate(id)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<EvaluateBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<EvaluateBean> data) throws Exception {
                        // The score is written again from the stored rank, not from the response,
                        // so it is the same value initView showed.
                        rating.setRating((float) rank);
                        tvRank.setText(rank + "分");
                        adapter.setNewData(data.getData().getList());
                    }
                });
    }
}
