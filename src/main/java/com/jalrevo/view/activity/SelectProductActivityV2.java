/*
 * An activity for picking products into a retail, wholesale or purchase order, keeping the picks
 * in selectProductList and returning them to the caller through setResult. onCreate reads the
 * order type and client from the intent, sets up the title and bottom bar, and shows a loading
 * dialog. Row callbacks from the right-hand adapter add, update or remove entries in the
 * selection. A color-size pick first stores the row position and then opens
 * ProductColorSizeActivity; its result replaces that product's entries. After each change the cart
 * icon, distinct-product badge and price total are recomputed.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectProductCategoryLeftAdapter;
import com.jalrevo.adapter.SelectProductCategoryRightAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductTypeBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Implements both adapter listener interfaces, so clickItem is overloaded: one version takes a
 * plain count and the other takes a product that needs a color and size choice.
 */
public class SelectProductActivityV2 extends YunBaseActivity implements SelectProductCategoryRightAdapter.OnClickItemListener,
        SelectProductCategoryRightAdapter.OnClickColorSizeListener {

    /**
     * Intent key for the order type, read in initIntentData. It falls back to TYPE_RETAIL when the
     * extra is absent.
     */
    public static final String TYPE = "type";//类型,1零售,2批发,3采购
    public static final int TYPE_RETAIL = 1;//零售开单
    public static final int TYPE_WHOLE = 2;//批发开单
    public static final int TYPE_PURCHASE = 3;//采购开单
    public static final String RESULT_LIST = "result_list";//选择的单品列表
    public static final String CLIENT_BEAN = "client_bean";//客户信息
    private int type = 1;//1零售开单，2批发开单，3采购入库
    private List<ProductTypeBean> typeList = new ArrayList<>();//一级分类列表
    /**
     * Holds the position in list of each category header row. For example, category A with 3
     * products and category B with 2 give headers at 0 and 4, so this holds [0, 4].
     */
    private List<Integer> indexList = new ArrayList<>();//每个一级分类item的下标
    private List<ProductResultBean> list = new ArrayList<>();//商品列表
    private SelectClientResultBean clientResultBean;//客户对象
    /********************************* view ******************************/
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    /************************** adapter ****************************/
    private SelectProductCategoryLeftAdapter leftAdapter;
    private SelectProductCategoryRightAdapter rightAdapter;
    /************************ variable **************************/
    private List<ProductResultBean> selectProductList = new ArrayList<>();//已经选择的单品列表
    //为了使RecycleView可以跳转到指定的位置
    private LinearLayoutManager linearLayoutManager2;
    /**
     * Sent with setResult in clickFinish in place of RESULT_OK, so the caller has to compare
     * against this value.
     */
    public static final int RESULT_CODE = 20191129;//返回选择结果
    public static final int COLOR_SIZE_REQUEST_CODE = 1129;//跳转颜色尺码页面
    private String priceText;//采购进价、批发价、零售价
    private boolean canSeeInPriceFlag;//采购进价是否可见
    /**
     * Stays -1 until clickItem(position, productInfo) stores the row that opened the color-size
     * screen; handlerColorSizeResult uses it as an adapter index.
     */
    private int colorSizeProductPosition = -1;//选择颜色尺码的商品的位置，




    /************************
     * 启动本页面
     * @param type 类型,1零售,2批发,3采购
     **************************/
    public static void startActivityForResult(YunBaseActivity activity,int type,int requestCode,
                                              SelectClientResultBean clientResultBean){
        // The literal keys "type" and "client_bean" are the same strings as TYPE and CLIENT_BEAN,
        // which initIntentData reads.
        Intent intent = new Intent(activity,SelectProductActivityV2.class);
        intent.putExtra("type",type);
        intent.putExtra("client_bean",clientResultBean);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product_v2);
        ButterKnife.bind(this);
        // Runs before any price calculation, because getSelectListPrice reads the type and
        // canSeeInPriceFlag set here.
        initIntentData();
        initViews();
        initData();
    }

    private void initData() {
        showCustomDialog("获取数据中...请稍后");
    }

    @OnClick({R.id.backImageView, R.id.tv_check,R.id.tv_search,R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_check:
                clickFinish();
                break;
            case R.id.tv_search://搜索商品
                // Trimmed so that leading or trailing spaces do not stop an exact match.
                String key = etSearch.getText().toString().trim();
                clickSearch(key);
                break;
        }
    }

    /***************************
     * 到本地列表中搜索
     ****************************/
    private void clickSearch(String key) {
        // An empty key stops the search with a toast before the adapter list is touched.
        if(TextUtils.isEmpty(key)){
            ToastUtils.showMessage("请输入您要搜索商品的关键字");
            return;
        }
        List<ProductResultBean> list = rightAdapter.getList();
        if(list == null||list.size() <= 0){
            ToastUtils.showMessage("未获取到商品");
            return;
        }
        // Matching is exact equality against the name or the barcode, not a substring match, and
        // the first match wins. Header rows carry only a name, so a key equal to a category name
        // scrolls to that header.
        for (int i = 0; i < list.size(); i++) {
            ProductResultBean bean = list.get(i);
            String name = bean.getName();
            String barcode = bean.getBarcode();
            if(key.equals(name)||key.equals(barcode)){
                // Only scrolls the matching row into view; neither the selection nor the adapter
                // changes.
                linearLayoutManager2.scrollToPosition(i);
                return;
            }
        }
    }

    //到服务器搜索
    private void getProductListFromServer(String search){
        showCustomDialog("查询商品中...");
        // Sends the search text with the stored COLOR_SIZE setting and the store id. The call runs
        // on an IO thread, is handled on the main thread, and is bound to DESTROY, so no callback
        // runs after the activity is destroyed.
        RetrofitApi.getApi().searchProductV2(search, SharedPreferencesUtil.getString("COLOR_SIZE","0"),null,1,20,"0",(String) SharedPreferencesUtils.get("store_bs_id",""))
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        // The dialog is dismissed before the response is handled, on success and
                        // on failure alike.
                        dismissCustomDialog();
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                    }
                });
    }

    //处理获取商品数据
    private void handlerResponse(SearchProductRootBean response) {
        if(response == null){
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean data = response.getData();
        if(data == null){
            ToastUtils.showMessage("获取商品失败");
        }else{
            //productid不为空，扫码得到的正确商品
            if(!TextUtils.isEmpty(data.getProductid())){
                data.setQty(data.getBatchqty());//设置数量
                data.setProductname(data.getName());//设置商品名称
                data.setCscodeflag(data.getCscode());//颜色尺码标识
                data.setColorid(data.getColorcode());//颜色id
                data.setSizeid(data.getSizecode());//尺码id
                List<ProductResultBean>list = new ArrayList<>();
                list.add(data);
                EventBus.getDefault().post(new CloseColorSizeEvent(list,true));
                finish();
            }else{
                // Otherwise only the first returned product's id is used. The code scrolls to the
                // first adapter row with that id, and if no row matches, nothing visible happens.
                List<ProductResultBean> list = data.getList();
                if(list != null && list.size() > 0){
                    String productid = list.get(0).getProductid();
                    List<ProductResultBean> list1 = rightAdapter.getList();
                    for (int i = 0; i < list1.size(); i++) {
                        String productId1 = list1.get(i).getProductid();
                        if(productid.equals(productId1)){
                            linearLayoutManager2.scrollToPosition(i);
                            return;
                        }
                    }
                }else{
                    ToastUtils.showMessage("没有找到该商品");
                }
            }
        }
    }

    /*********************
     * 选好了
     **********************/
    private void clickFinish() {
        // Finishing with an empty selection is refused with a toast, and the activity stays open.
        if(selectProductList.size() == 0){
            ToastUtils.showMessage("请先选择商品");
            return;
        }
        Intent intent = new Intent();
        // The cast holds because selectProductList is created as an ArrayList, and putExtra needs
        // the Serializable ArrayList type rather than List.
        intent.putExtra(RESULT_LIST, (ArrayList<ProductResultBean>) selectProductList);
        setResult(RESULT_CODE,intent);
        finish();
    }

    /********************************* 遍历按钮 ************************************/
    private void getProductTypeBean() {
        // LitePal query for the top-level categories, the ones whose level column is "1".
        typeList = LitePal.where("level = ?","1").find(ProductTypeBean.class);

        LogUtils.e("一级分类个数--->>>"+typeList.size());

        // Appends to list and indexList without clearing them first.
        if(typeList != null && typeList.size() > 0){
            Iterator<ProductTypeBean> iterator = typeList.iterator();
            while (iterator.hasNext()){
                ProductTypeBean bean = iterator.next();
                //通过like 关键字来模糊查询typeid以指定的数字开头的单品
                List<ProductResultBean> productResultList = LitePal.where("typeid like ?", bean.getTypeid() + "%").find(ProductResultBean.class);//进行模糊查询
                ProductResultBean productResultBean = new ProductResultBean();//新new的一个对象是为了放List中，点击的地方
                if(productResultList != null && productResultList.size() > 0){//如果查询出来不为空,并且个数大于0,就添加到集合
                    // Read before the header is added, so the stored value is the header's own
                    // position.
                    indexList.add(list.size());//获取到一级目录的下标位置
                    productResultBean.setName(bean.getName());//将一级分类的名字赋值给 List中新new出来的对象中
                    list.add(productResultBean);//添加一个一级分类到List中，目的是为了在界面添加大分类的View
                    list.addAll(productResultList);//将查询出来的单品集合添加的List集合中
                }else {
                    // Categories with no products are dropped, so the i-th remaining entry in
                    // typeList lines up with indexList[i].
                    iterator.remove();
                }
            }
        }
    }

    /***************************** view处理 ************************/
    private void initViews() {
        titleTextView.setText("选择商品");
        // Hides both right-hand title actions and shows the bottom bar that holds the cart and the
        // finish button.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
        tvCheck.setText("选好了");
    }

    /*********************************
     * 获取传递过来的数据
     ***********************************/
    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, TYPE_RETAIL);//类型,1零售,2批发,3采购
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_BEAN);
        }
        // Read once per activity. It only matters in purchase mode, where it decides whether the
        // total is shown or masked.
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
    }

    /********************************** onclick *********************************/
    @Override
    public void clickItem(int position, int count) {
        // Removal and update match on different keys. A count of 0 removes the first entry with
        // the same productid, while any other count sets the qty of the first entry with the same
        // cscodeflag. If no entry matches, the bean is appended with this count.
        ProductResultBean bean = rightAdapter.getList().get(position);
        if(selectProductList.size()>0){
            boolean hasSame = false;
            Iterator<ProductResultBean> iterator = selectProductList.iterator();
            while (iterator.hasNext()){
                ProductResultBean next = iterator.next();
                if(count == 0){//移除该对象
                    if (next.getProductid().equals(bean.getProductid())) {
                        hasSame = true;
                        iterator.remove();
                        break;
                    }
                }else{//修改个数
                    //cscodeflag是颜色尺码id的拼接
                    if(next.getCscodeflag().equals(bean.getCscodeflag())){
                        hasSame = true;
                        // Changes only the quantity of the existing entry, so its price and codes
                        // stay as they were when it was first added.
                        next.setQty(count);//只修改数量
                        break;
                    }
                }
            }
            if(!hasSame){
                addProductInSelectList(count, bean);
            }else{
                // The total is recomputed here only when an entry matched; addProductInSelectList
                // recomputes it itself.
                computeCountPrice();
            }
        }else {
            addProductInSelectList(count, bean);//第一次选择商品，肯定不存在相同的对象
        }
    }

    /************************
     * 添加商品到选择列表，第一次进来需要直接add
     ************************/
    private void addProductInSelectList(int count, ProductResultBean bean) {
        // The adapter's own bean object is stored, not a copy, so the qty set here is also what
        // that row holds.
        bean.setQty(count);//设置数量
        bean.setProductname(bean.getName());//设置名字
        selectProductList.add(bean);
        computeCountPrice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //对象使用IntentLargeDataUtil进行了保存
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a non-null intent with the color-size request code and
        // ProductColorSizeActivity's result code; any other result is ignored.
        if (data != null && requestCode == COLOR_SIZE_REQUEST_CODE && resultCode == ProductColorSizeActivity.RESULT_CODE) {
            // The picked entries come from the IntentLargeDataUtil singleton rather than from
            // intent extras. The intent carries only the summed quantity under
            // "result_color_size_count", which defaults to 0.
            List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();//得到List集合中的颜色尺码的对象
            double doubleExtra = data.getDoubleExtra("result_color_size_count", 0);//得到总数量
            if(list != null&&list.size()>0){
                if(selectProductList.size()>0){
                    //先删掉此商品的颜色尺码
                    String productid = list.get(0).getProductid();
                    Iterator<ProductResultBean> iterator = selectProductList.iterator();
                    while (iterator.hasNext()){
                        ProductResultBean next = iterator.next();
                        if(next.getProductid().equals(productid)){
                            iterator.remove();
                        }
                    }
                    handlerColorSizeResult(list, doubleExtra);
                }else{
                    handlerColorSizeResult(list, doubleExtra);
                }

            }
        }
    }

    /**************************
     * 颜色尺码选择完毕，处理结果,并设置给Adapter
     **************************/
    private void handlerColorSizeResult(List<ProductResultBean> list, double doubleExtra) {
        // Relies on colorSizeProductPosition having been set by the click that opened the screen;
        // with the initial -1, get would throw.
        selectProductList.addAll(list);
        ProductResultBean productResultBean = rightAdapter.getList().get(colorSizeProductPosition);
        // The row shows the total across all colors and sizes, which is the count passed back in
        // the intent.
        productResultBean.setQty(doubleExtra);
        //刷新该商品的数量显示
        rightAdapter.notifyItemChanged(colorSizeProductPosition);
        computeCountPrice();
    }

    /****************************
     * 计算商品数量和价格
     *****************************/
    private void computeCountPrice() {
        // With nothing selected, the badge is hidden, the empty-cart icon is shown and the total
        // reads zero, without calling getSelectListPrice.
        if(selectProductList.size() <= 0){
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计：￥ 0");
        }else {
            tvGoodsNum.setVisibility(View.VISIBLE);
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            getSelectListPrice();
        }
    }

    /*************************
     * 计算选择的商品总价
     *************************/
    private void getSelectListPrice(){
        // Sums price times qty over every entry, treating a blank price as 0. The badge counts
        // distinct productids, so a product's color-size entries count once. For example, P in two
        // sizes with qty 2 and 1 at price 10, plus Q with qty 1 at price 5, gives a total of 35.0
        // and a badge of 2.
        double totalPrice = 0;
        HashSet<String> hashSet = new HashSet<>();//去重productid
        for (ProductResultBean productResultBean : selectProductList) {
            String priceStr = productResultBean.getPrice();
            double price = !TextUtils.isEmpty(priceStr) ? Double.parseDouble(priceStr) : 0;
            totalPrice += CalcUtils.multiply(price, productResultBean.getQty());
            //去重productid
            String productid = productResultBean.getProductid();
            hashSet.add(productid);
        }
        // In purchase mode the total is the purchase price, which is masked with *** unless
        // canSeeInPriceFlag is set; other types always show it.
        if(type == TYPE_PURCHASE){//采购入库，显示采购价
            if(canSeeInPriceFlag){
                tvShoppingCarTotal.setText("合计：￥ "+totalPrice);
            }else{
                tvShoppingCarTotal.setText("合计：￥ ***");
            }
        }else{
            tvShoppingCarTotal.setText("合计：￥ "+totalPrice);
        }
        tvGoodsNum.setText(hashSet.size()+"");
    }


    /***************************
     * 选择颜色尺码和进价
     ****************************/
    @Override
    public void clickItem(int position, ProductResultBean productInfo) {
        // Built lazily once, since type does not change after onCreate: retail price for type 1,
        // wholesale price for type 2, and purchase price otherwise.
        if(TextUtils.isEmpty(priceText)){
            priceText = type == TYPE_RETAIL?"零售价": type == TYPE_WHOLE?"批发价":"进价";
        }
        // Must be stored before the screen opens, because onActivityResult has no other way to
        // know which row to update.
        colorSizeProductPosition = position;//保存选择颜色尺码商品列表的下标
        productInfo.setProductname(productInfo.getName());
        ProductColorSizeActivity.startActivityForResult(this, COLOR_SIZE_REQUEST_CODE,productInfo,priceText,0);
    }
}
