package com.qihoo360.mobilesafe.opti.view;

import com.qihoo.cleandroid.cleanwx.sdk.ChatDataScanner;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

/**
 * Lists the category it is opened for with a section per child, or the big files (200) or old
 * files (201) of the chat app.
 */
public class DetailTabActivity extends DetailSingleActivity {

    @Override
    protected void showContent(List<CategoryInfo> list) {
        int id = getIntent().getIntExtra("extra_category_id", -1);
        if (id == 200) {
            show("Big files", ChatDataScanner.bigFiles(list));
        } else if (id == 201) {
            show("Old files", ChatDataScanner.oldFiles(list));
        } else {
            CategoryInfo info = find(list, id);
            show(info == null ? "" : info.name, null);
            if (info != null && info.children != null) {
                for (CategoryInfo child : info.children) {
                    show(child.name, child.files);
                }
            }
        }
    }
}
