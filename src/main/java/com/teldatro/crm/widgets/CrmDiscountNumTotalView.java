/*
 * Edits one product line of an order, keeping four linked values in step: discounted unit price,
 * discount as a whole percentage, quantity, and years (used only when needYear is set), together
 * with the total. The constructor loads them from the bean. Typing in the price, discount, total
 * or year field fires that field's watcher, which stores the parsed number and calls setData with
 * a code that rebuilds the other values from it. setData detaches all four watchers while it
 * writes the fields and reattaches them afterwards, so its own setText calls cannot loop back.
 * getCrmSubmitProductBean writes the state back into the same bean.
 */
package com.teldatro.crm.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatro.crm.R;
import com.teldatro.model.crm.CrmSubmitProductBean;

public class CrmDiscountNumTotalView extends RelativeLayout{
    
    private TextView productNameTv,removeProductTv,orginPriceTv,numTv,yearTitleTv;
    private EditText discountPriceEt,discountEt,allMoneyEt,yearEt,remarkEt;
    private RelativeLayout remarkLayout;
    
    private ImageView numReduceIv,numPlusIv;
    
    private View view;
    
    /**
     * The default 5000 is always replaced in the constructor by the bean's unit price.
     */
    private float originPrice = 5000;//原价
    private float discountPrice = 0;//折扣后单价
    private int currentInputNum = 1;
    private float currentInputYear = 1;
    private float allMoney;//总价
    /**
     * A whole percentage: 85 means the unit price times 0.85.
     */
    private int discount;
    private boolean needYear,needClean,needRemark;
    private CrmDiscountNumTotalCallback callback;
    private CrmSubmitProductBean crmSubmitProductBean;
    
    /**
     * Kept as fields so setData can remove and re-add the very same watcher objects.
     */
    private TextWatcher allMoneyTextWatcher,yearTextWatcher,discountTextWatcher,discountPriceTextWatcher;
    
    public CrmDiscountNumTotalView(Context context, boolean needYear, boolean needClean,boolean needRemark, CrmSubmitProductBean crmSubmitProductBean) {
        super(context);
        this.needYear = needYear;
        this.needClean = needClean;
        this.needRemark = needRemark;
        this.crmSubmitProductBean = crmSubmitProductBean;
        originPrice = crmSubmitProductBean.getUnit_price();
        // The bean stores the discount as a fraction, so 0.85 becomes 85 here.
        discount = Math.round(crmSubmitProductBean.getDiscount()*100);
        currentInputNum = crmSubmitProductBean.getNums();
        currentInputYear = crmSubmitProductBean.getYear();
        discountPrice = crmSubmitProductBean.getSale_price();
        // A stored total of 0 means it is rebuilt from the other values, e.g. 5000 * 80 / 100 * 2
        // = 8000 for 2 units at 80%; any other stored total is kept as is.
        if(crmSubmitProductBean.getDiscount_price() == 0) {
        	if(needYear) {
        		allMoney = originPrice*discount/100*currentInputNum*currentInputYear;
        	}else {
        		allMoney = originPrice*discount/100*currentInputNum;
        	}
        }else {
        	allMoney = crmSubmitProductBean.getDiscount_price();
        }
        
        initView();
        addEvent();
    }
    
    /**
     * @param type 0：初始化 1：改变折后单价 2：改变折扣率 3：改变赠送数量 4:改变赠送年份 5：改变总价
     */
    public void setData(int type) {
    	// Watchers are removed first so the setText calls below do not fire afterTextChanged and
    	// re-enter setData.
    	discountPriceEt.removeTextChangedListener(discountPriceTextWatcher);
        discountEt.removeTextChangedListener(discountTextWatcher);
        allMoneyEt.removeTextChangedListener(allMoneyTextWatcher);
        yearEt.removeTextChangedListener(yearTextWatcher);
    	switch (type) {
		// Code 0 recomputes nothing; it only pushes the current values into the fields.
		case 0:
			
			break;
		case 1:
			// The discount is derived from the edited price, e.g. 4000 / 5000 * 100 = 80; with an
			// original price of 0 the float division gives NaN or infinity, which Math.round turns
			// into 0 or Integer.MAX_VALUE.
			discount = Math.round(discountPrice/originPrice*100);
			if(needYear) {
        		allMoney = originPrice*discount/100*currentInputNum*currentInputYear;
        	}else {
        		allMoney = originPrice*discount/100*currentInputNum;
        	}
			break;
		case 2:
			discountPrice = originPrice*discount/100;
			if(needYear) {
        		allMoney = originPrice*discount/100*currentInputNum*currentInputYear;
        	}else {
        		allMoney = originPrice*discount/100*currentInputNum;
        	}
			break;
		case 3:
			if(needYear) {
        		allMoney = originPrice*discount/100*currentInputNum*currentInputYear;
        	}else {
        		allMoney = originPrice*discount/100*currentInputNum;
        	}
			break;
		// Reached only from the year field's watcher, so the year is always multiplied in.
		case 4:
			allMoney = originPrice*discount/100*currentInputNum*currentInputYear;
			break;
		// Editing the total works backwards: with total 9000, 2 units and 1 year the unit price is
		// 4500 and the discount 4500 / 5000 * 100 = 90.
		case 5:
			if(needYear) {
				discountPrice = (allMoney)/currentInputYear/currentInputNum;
			}else {
				discountPrice = (allMoney)/currentInputNum;
			}
			discount = Math.round(discountPrice/originPrice*100);
			break;
		}
    	
    	// Only derived values are rounded to two decimals; the value the user is typing is left
    	// unrounded.
    	if(type == 1) {
			currentInputYear = formatFloat(currentInputYear);
			allMoney = formatFloat(allMoney);
        }
        if(type == 2) {
        	discountPrice = formatFloat(discountPrice); 
        	currentInputYear = formatFloat(currentInputYear);
			allMoney = formatFloat(allMoney);
        }
        if(type == 3) {
        	allMoney = formatFloat(allMoney);
        }
        if(type == 4) {
        	discountPrice = formatFloat(discountPrice); 
			allMoney = formatFloat(allMoney);
        }
        if(type == 5) {
        	discountPrice = formatFloat(discountPrice); 
			currentInputYear = formatFloat(currentInputYear);
        }
    	// The field that started the change is not rewritten, so the user's text and cursor stay
    	// as typed.
    	if(type != 1) {
			discountPriceEt.setText(discountPrice+"");
        }
    	if(type != 2) {
			discountEt.setText(discount+"");
		}
    	numTv.setText(currentInputNum + "");
    	if(type != 4) {
			yearEt.setText(currentInputYear+"");
        }
		if(type != 5) {
			allMoneyEt.setText(allMoney+"");
		}
		
		// Reattached only after every field has been written.
		discountPriceEt.addTextChangedListener(discountPriceTextWatcher);
        discountEt.addTextChangedListener(discountTextWatcher);
        allMoneyEt.addTextChangedListener(allMoneyTextWatcher);
        yearEt.addTextChangedListener(yearTextWatcher);
		
		// During the first setData(0) from the constructor no callback is set yet, so nothing is
		// notified.
		if(callback!=null) {
			callback.dataChange();
		}
    }
    
    /**
     * Rounds to two decimals: 1234.5678 becomes round(123456.78) = 123457, then 1234.57.
     */
    private float formatFloat(float value) {
		float rounded = ((float) (Math.round(value * 100))) / 100;
		return rounded;
	}
    
    public void setCallback(CrmDiscountNumTotalCallback callback) {
        this.callback = callback;
    }
    
    private void initView() {
        // Inflates the layout straight into this RelativeLayout as its parent.
        view = View.inflate(getContext(), R.layout.view_crm_discount_num_total, this);
        productNameTv = (TextView) view.findViewById(R.id.tv_crm_product_name);
        removeProductTv = (TextView) view.findViewById(R.id.tv_crm_remove_product);
        orginPriceTv = (TextView) view.findViewById(R.id.tv_crm_orgin_price);
        remarkEt = (EditText) view.findViewById(R.id.et_crm_remark);
        discountPriceEt = (EditText) view.findViewById(R.id.et_crm_discount_price);
        discountEt = (EditText) view.findViewById(R.id.et_crm_discount);
        numReduceIv = (ImageView) view.findViewById(R.id.iv_crm_num_reduce);
        numPlusIv = (ImageView) view.findViewById(R.id.iv_crm_num_plus);
        numTv = (TextView) view.findViewById(R.id.tv_crm_num);
        allMoneyEt = (EditText) view.findViewById(R.id.et_crm_allmoney);
        yearTitleTv = (TextView) view.findViewById(R.id.tv_crm_year_title);
        yearEt = (EditText) view.findViewById(R.id.et_crm_year);
        remarkLayout = (RelativeLayout) view.findViewById(R.id.rl_crm_remark_layout);
        if(needRemark) {
        	remarkLayout.setVisibility(View.VISIBLE);
        }else {
        	remarkLayout.setVisibility(View.GONE);
        }
        
        // These fields are set before the watchers exist, so setData is not triggered.
        numTv.setText(currentInputNum + "");
        yearEt.setText(currentInputYear+"");
        if(needYear) {
            yearTitleTv.setVisibility(View.VISIBLE);
            yearEt.setVisibility(View.VISIBLE);
        }else {
            yearTitleTv.setVisibility(View.GONE);
            yearEt.setVisibility(View.GONE);
            // Without years the year is forced to 1, so the bean gets back 1 as its year.
            currentInputYear = 1;
        }
        if(needClean) {
            removeProductTv.setVisibility(View.VISIBLE);
        }else {
            removeProductTv.setVisibility(View.INVISIBLE);
        }
        
        discountPriceTextWatcher = new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Text that cannot be parsed, an empty field included, counts as 0, so clearing
                // the price sets discount and total to 0.
                float num = 0;
                try {
                    num = Float.parseFloat(text);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                discountPrice = num;
                setData(1);
            }
        };
        discountTextWatcher = new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The discount is parsed as an integer, so "85.5" fails and becomes 0.
                int num = 0;
                try {
                    num = Integer.parseInt(text);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                discount = num;
                setData(2);
            }
        };
        allMoneyTextWatcher = new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                float num = 0;
                try {
                    num = Float.parseFloat(text);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                allMoney = num;
                setData(5);
            }
        };
        yearTextWatcher = new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                float num = 0;
                try {
                    num = Float.parseFloat(text);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                currentInputYear = num;
                setData(4);
            }
        };
        
        // The first call attaches the watchers and fills every field from the loaded values.
        setData(0);
        
        productNameTv.setText(crmSubmitProductBean.getProduct_name());
        // Shows the bean's unit price after the label and a currency sign.
        orginPriceTv.setText(getContext().getString(R.string.crm_orgin_price)+ "￥" + crmSubmitProductBean.getUnit_price());
        remarkEt.setText(crmSubmitProductBean.getRemark());
    }
    
    private void addEvent() {
        removeProductTv.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(callback!=null) {
                    callback.removeProduct(crmSubmitProductBean,CrmDiscountNumTotalView.this);
                }
            }
        });
        numReduceIv.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The quantity cannot drop below 1; there is no upper limit.
                if(currentInputNum <= 1) {
                    return;
                }
                currentInputNum--;
                setData(3);
            }
        });
        numPlusIv.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                currentInputNum++;
                setData(3);
            }
        });
    }
    
    /**
     * Writes the current state into the bean given to the constructor and returns that same bean,
     * turning the discount back into a fraction (85 becomes 0.85).
     */
    public CrmSubmitProductBean getCrmSubmitProductBean() {
    	crmSubmitProductBean.setDiscount((float) discount/100);
    	crmSubmitProductBean.setNums(currentInputNum);
    	crmSubmitProductBean.setYear(currentInputYear);
    	crmSubmitProductBean.setSale_price(discountPrice);
    	crmSubmitProductBean.setDiscount_price(allMoney);
    	crmSubmitProductBean.setRemark(remarkEt.getText().toString()+"");
    	return crmSubmitProductBean;
    }
    
    public interface CrmDiscountNumTotalCallback{
    	/**
    	 * Passes both the bean and this view.
    	 */
    	void removeProduct(CrmSubmitProductBean bean,CrmDiscountNumTotalView crmDiscountNumTotalView);
    	void dataChange();
    }
}
