/*
 * Describes one function entry: a name, an optional Fragment page, normal and selected icon ids, a
 * sort position and a type code taken from the constants. It fills three roles at once. As a
 * CustomTabEntity it supplies the tab layout with a title and icons. As a LitePalSupport model it
 * can be stored by LitePal. As a Parcelable it can be written to and read back from a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order (id, name, fragment, icon,
 * selected icon, sort, type), or values land in the wrong fields.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;

import org.litepal.crud.LitePalSupport;

/**
 * 首页fragment标签
 * 实现自定义tab标签
 */
public class FunctionBean extends LitePalSupport implements CustomTabEntity, Parcelable {
    /**
     * Only the (name, icon) constructor picks APP_TYPE by itself; the (name, int, int) and
     * five-argument forms take datatype as given, and the (name, fragment) and (name, fragment,
     * icon) forms leave it 0, which matches no constant.
     */
    public static final int APP_TYPE = 1;        //主页应用
    public static final int FAST_OPERATION = 2;        //主页快捷操作
    public static final int BOTTOM_BAR = 3;    //主页bottomBar
    public static final int RETAIL_QUERY = 4;    //零售查询
    public static final int WHOLESALE_QUERY = 4;    //批发查询

    //主键
    private int id;
    //功能名
    private String functionName;
    //页面
    private Fragment fragment;
    //图标
    private int icon;
    //被选中图标
    private int iconSelect;
    //顺序
    private int sort;
    //数据类型    1是应用
    private int datatype;

    //普通 功能名和页面
    public FunctionBean(String functionName, Fragment fragment) {
        this.functionName = functionName;
        this.fragment = fragment;
    }

    //设置应用时候 类型默认为1
    public FunctionBean(String functionName, int icon) {
        this.functionName = functionName;
        this.icon = icon;
        this.datatype = APP_TYPE;
    }

    //设置应用时候 类型
    public FunctionBean(String functionName, int icon,int datatype) {
        this.functionName = functionName;
        this.icon = icon;
        this.datatype = datatype;
    }

    //功能名、页面和图标
    public FunctionBean(String functionName, Fragment fragment, int icon) {
        this.functionName = functionName;
        this.fragment = fragment;
        this.icon = icon;
    }

    //带选中图标和数据类型
    public FunctionBean(String functionName, Fragment fragment, int icon, int iconSelect, int datatype) {
        this.functionName = functionName;
        this.fragment = fragment;
        this.icon = icon;
        this.iconSelect = iconSelect;
        this.datatype = datatype;
    }

    /**
     * Leaves every field at its default: id, both icons, sort and datatype are 0, and name and
     * fragment are null.
     */
    public FunctionBean() {
    }

    protected FunctionBean(Parcel in) {
        this.id = in.readInt();
        this.functionName = in.readString();
        // Fragment's class loader is used to find the class of the stored object, and the result
        // is cast back to Fragment.
        this.fragment = (Fragment) in.readParcelable(Fragment.class.getClassLoader());
        this.icon = in.readInt();
        this.iconSelect = in.readInt();
        this.sort = in.readInt();
        this.datatype = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.functionName);
        // Precondition: fragment must be null or an object whose class implements Parcelable, or
        // this cast throws ClassCastException; a null fragment is written as null.
        dest.writeParcelable((Parcelable) this.fragment, flags);
        dest.writeInt(this.icon);
        dest.writeInt(this.iconSelect);
        dest.writeInt(this.sort);
        dest.writeInt(this.datatype);
    }

    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel, and
     * createFromParcel hands off to the Parcel constructor.
     */
    public static final Creator<FunctionBean> CREATOR = new Creator<FunctionBean>() {
        @Override
        public FunctionBean createFromParcel(Parcel source) {
            return new FunctionBean(source);
        }

        @Override
        public FunctionBean[] newArray(int size) {
            return new FunctionBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int geticonSelect() {
        return iconSelect;
    }

    public void seticonSelect(int iconSelect) {
        this.iconSelect = iconSelect;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    /**
     * The tab layout takes its title from functionName; an entry built without a selected icon
     * reports 0 from getTabSelectedIcon.
     */
    @Override
    public String getTabTitle() {
        return functionName;
    }

    @Override
    public int getTabSelectedIcon() {
        return iconSelect;
    }

    @Override
    public int getTabUnselectedIcon() {
        return icon;
    }

    /**
     * Compares name, datatype, icon, id and selected icon, but not fragment or sort, so two beans
     * that differ only in sort are equal. Expects obj to be a non-null FunctionBean and this
     * bean's name to be non-null, since the method casts and calls equals without checks.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        FunctionBean o = (FunctionBean) obj;
        return this.getFunctionName().equals(o.getFunctionName())
                && this.getDatatype() == o.getDatatype()
                && this.getIcon() == o.getIcon()
                && this.getId() == o.getId()
                && this.geticonSelect() == o.geticonSelect();
    }

    @Override
    public String toString() {
        return "FunctionBean{" +
                "id=" + id +
                ", functionName='" + functionName + '\'' +
                ", fragment=" + fragment +
                ", icon=" + icon +
                ", iconSelect=" + iconSelect +
                ", sort=" + sort +
                ", datatype=" + datatype +
                '}';
    }
}
