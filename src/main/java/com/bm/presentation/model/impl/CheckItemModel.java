package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.ICheckItemModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class CheckItemModel implements ICheckItemModel {

    private RxProperty<String> title = RxProperty.of(NullHelper.nullValue());
    /**
     * Scores start at 0 so writeInt can unbox them before any setter runs.
     */
    private RxProperty<Integer> score = RxProperty.of(0);
    private RxProperty<Integer> maxScore = RxProperty.of(0);
    private RxProperty<String> remark = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> answer = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> analysis = RxProperty.of(NullHelper.nullValue());
	
    public static final Parcelable.Creator<CheckItemModel> CREATOR = new CheckItemModelCreator();
    
    public CheckItemModel() {
    	
    }
    
    /**
     * Stores values as given. Nothing here keeps score between 0 and maxScore.
     */
    public CheckItemModel(String title, int score, int maxScore, 
    		String remark, String answer, String analysis) {
    	this.title.set(title);
    	this.score.set(score);
    	this.maxScore.set(maxScore);
    	this.remark.set(remark);
    	this.answer.set(answer);
    	this.analysis.set(analysis);
    }
    
	@Override
	public RxProperty<String> getTitle() {
		return title;
	}

	@Override
	public RxProperty<Integer> getScore() {
		return score;
	}

	@Override
	public RxProperty<Integer> getMaxScore() {
		return maxScore;
	}

	@Override
	public RxProperty<String> getRemark() {
		return remark;
	}

	@Override
	public RxProperty<String> getAnswer() {
		return answer;
	}

	@Override
	public RxProperty<String> getAnalysis() {
		return analysis;
	}
	
	@Override
	public void setTitle(String value) {
		title.set(value);
	}
	
	@Override
	public void setScore(int value) {
		score.set(value);
	}
	
	@Override
	public void setMaxScore(int value) {
		maxScore.set(value);
	}
	
	@Override
	public void setRemark(String value) {
		remark.set(value);
	}
	
	@Override
	public void setAnswer(String value) {
		answer.set(value);
	}
	
	@Override
	public void setAnalysis(String value) {
		analysis.set(value);
	}
	
    @Override
    public int describeContents() {
        return 0;
    }

	/**
	 * The order is title, score, maxScore, remark, answer, analysis, with the two scores as ints.
	 * The Creator must read them in that order, using readInt at those positions.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title.get());
		dest.writeInt(score.get());
		dest.writeInt(maxScore.get());
		dest.writeString(remark.get());
		dest.writeString(answer.get());
		dest.writeString(analysis.get());
	}
}
