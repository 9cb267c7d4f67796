package com.bm.presentation.model.mapper;

import com.bm.app.model.FileRecord;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.model.impl.CheckItemModel;

import org.androidannotations.annotations.EBean;

/**
 * Copies FileRecord fields one-to-one into CheckItemModel. A null record yields null.
 */
@EBean
public class CheckItemConverter extends BaseListMapper<FileRecord, ICheckItemModel> {

    @Override
    public ICheckItemModel map2(FileRecord item) {
        ICheckItemModel model = null;

        if (item == null) {
            model = null;
        } else {
            model = new CheckItemModel();
            model.setTitle(item.title);
            model.setAnalysis(item.analysis);
            model.setRemark(item.remark);
            model.setAnswer(item.answer);
            model.setScore(item.score);
            model.setMaxScore(item.maxScore);
        }
        return model;
    }

}
