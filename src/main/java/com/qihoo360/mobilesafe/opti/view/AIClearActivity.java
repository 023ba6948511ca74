package com.qihoo360.mobilesafe.opti.view;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

/**
 * The recommend (AI) screen: the videos ({@code extra_ai_category_type} 0), the images (1), or
 * both when no type is given.
 */
public class AIClearActivity extends DetailSingleActivity {

    @Override
    protected void showContent(List<CategoryInfo> list) {
        int type = getIntent().getIntExtra("extra_ai_category_type", -1);
        for (int id : type == 0 ? new int[]{6} : type == 1 ? new int[]{2} : new int[]{6, 2}) {
            CategoryInfo info = find(list, id);
            show(info.name, info.files);
        }
    }
}
