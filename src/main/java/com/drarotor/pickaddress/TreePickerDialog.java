/*
 * Shows one wheel per level over a flat list whose items point to their parent by id, and keeps
 * the lower wheels consistent with the selection above them. Each wheel in use has a change
 * listener that refills the next level. fillLevel fills a level with the children of the selected
 * item one level up and then carries on downward. Subclasses supply an item's id, parent id and
 * name. getSelectedLeaf and getSelectedPath walk the current selections from the top and stop at
 * the first level that has none.
 */
package com.drarotor.pickaddress;

import android.content.Context;
import android.view.View;

import com.drarotor.activity.R;
import com.drarotor.pickaddress.wheel.widget.adapters.ArrayWheelAdapter;
import com.drarotor.pickaddress.wheel.widget.views.OnWheelChangedListener;
import com.drarotor.pickaddress.wheel.widget.views.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分级选择框（地区、分类）：数据是一张按上级编号连接的列表，顶级的上级编号为 0。
 * 每个滚轮是一级，显示上一级选中项的下级；上一级换了选中项，下面各级随之刷新。
 */
abstract class TreePickerDialog<T> extends PickerDialog {

    /** 顶级条目的上级编号 */
    private static final int TOP_PARENT_ID = 0;

    /**
     * Every refill scans the whole list, so a level lists its children in the order they appear
     * here.
     */
    private final List<T> datas;
    private final WheelView[] wheels;
    /** 每一级滚轮当前显示的条目 */
    private final List<List<T>> levels = new ArrayList<>();

    /**
     * Only the first levelCount of the layout's three wheels are kept and listened to, and the
     * rest are hidden. The listener on level i refills level i + 1. On the last level, that call
     * finds the index out of range and returns at once.
     */
    TreePickerDialog(Context context, String title, List<T> datas, int levelCount) {
        super(context, R.layout.dialog_wheel_picker, title);
        this.datas = datas;
        int[] wheelIds = {R.id.wheel_first, R.id.wheel_second, R.id.wheel_third};
        wheels = new WheelView[levelCount];
        for (int i = 0; i < wheelIds.length; i++) {
            WheelView wheel = (WheelView) findViewById(wheelIds[i]);
            if (i < levelCount) {
                wheels[i] = wheel;
                levels.add(new ArrayList<T>());
                final int nextLevel = i + 1;
                wheel.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        fillLevel(nextLevel);
                    }
                });
            } else {
                wheel.setVisibility(View.GONE);
            }
        }
        // Filling the top level sets off the cascade that fills every level below it.
        fillLevel(0);
    }

    abstract int getId(T item);

    abstract int getParentId(T item);

    abstract String getName(T item);

    /**
     * 第 level 级显示上一级选中项的下级（第一级显示顶级条目），选中第一项，并刷新更下面的各级
     */
    private void fillLevel(int level) {
        if (level >= wheels.length) {
            return;
        }
        List<T> children = levels.get(level);
        children.clear();
        // If the level above has no selection because it is empty, this level stays empty, and so
        // does every level below it.
        T parent = level == 0 ? null : getSelected(level - 1);
        if (level == 0 || parent != null) {
            int parentId = level == 0 ? TOP_PARENT_ID : getId(parent);
            for (T item : datas) {
                if (getParentId(item) == parentId) {
                    children.add(item);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (T item : children) {
            names.add(getName(item));
        }
        WheelView wheel = wheels[level];
        wheel.setViewAdapter(new ArrayWheelAdapter(getContext(), names));
        // setCurrentItem(0) notifies the listener only when the index actually changes. So when
        // the list is empty or the wheel is already at 0, the next level is filled directly.
        // Example: the wheel was at 3 and the new list has 5 items, so setViewAdapter keeps 3 and
        // setCurrentItem(0) fires the listener. With a 2-item list, setViewAdapter first clamps 3
        // to 1 without notifying, and setCurrentItem(0) then fires the listener.
        if (children.size() > 0 && wheel.getCurrentItem() != 0) {
            // 选中项变了，由滚轮的监听刷新下一级
            wheel.setCurrentItem(0);
        } else {
            fillLevel(level + 1);
        }
    }

    private T getSelected(int level) {
        List<T> items = levels.get(level);
        int index = wheels[level].getCurrentItem();
        // An index past the end, which happens whenever the level is empty, yields null.
        return index < items.size() ? items.get(index) : null;
    }

    /** 最下面一个有选中项的级别的条目，没有数据时为 null */
    T getSelectedLeaf() {
        T leaf = null;
        // Stops at the first level with nothing selected, so leaf ends up as the deepest selected
        // item.
        for (int level = 0; level < wheels.length; level++) {
            T item = getSelected(level);
            if (item == null) {
                break;
            }
            leaf = item;
        }
        return leaf;
    }

    /** 各级选中项的名称，用空格隔开，如“广西壮族自治区 钦州市 钦南区” */
    String getSelectedPath() {
        StringBuilder path = new StringBuilder();
        // Uses the same stopping rule as getSelectedLeaf, so the path ends at the same item.
        for (int level = 0; level < wheels.length; level++) {
            T item = getSelected(level);
            if (item == null) {
                break;
            }
            if (path.length() > 0) {
                path.append(" ");
            }
            path.append(getName(item));
        }
        return path.toString();
    }
}
