/*
 * Lets the user pick one of five countries and passes the choice to a listener when the go button
 * is pressed. Clicks on the country layouts all go to OnSelectClick, which maps the view id to a
 * CountryEnum and calls setState. setState stores the choice in selectedCountry and marks only the
 * matching layout as selected. The go button does nothing until setOnNextClickListener has been
 * called and a country has been chosen. Show and dismiss are skipped when
 * ActivityUtil.isDialogContextExist rejects the stored context.
 */
package com.torderio.xiaofu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.torderio.xiaofu.BuildConfig;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.databinding.DialogLoginSelectCountryBinding;
import com.torderio.xiaofu.utils.ActivityUtil;

public class SelectCountryDialog extends Dialog {

    /**
     * Null until setState stores a value, and read by the go button handler when it is clicked.
     */
    CountryEnum selectedCountry;
    DialogLoginSelectCountryBinding binding;
    Context mContext;
    OnNextClickListener onNextClickListener;

    public SelectCountryDialog(Context context) {
        super(context, R.style.StyleDialog);

        mContext = context;
        // A static, process-wide setting: WebView remote debugging is on in debug builds and off
        // in release builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        // The dialog cannot be cancelled by the back key or by touching outside it, so only
        // dismiss closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View view = getLayoutInflater().inflate(R.layout.dialog_login_select_country, null);
        // Inflates and binds the layout by hand, then passes the same view to setContentView, so
        // the binding fields point at the views that are actually shown.
        binding = DataBindingUtil.bind(view);

        setContentView(view);

        // Every country layout shares one handler, which tells them apart by view id.
        binding.argentinaLay.setOnClickListener(this::OnSelectClick);
        binding.brazilLay.setOnClickListener(this::OnSelectClick);
        binding.colombiaLay.setOnClickListener(this::OnSelectClick);
        binding.mexicoLay.setOnClickListener(this::OnSelectClick);
        binding.colombiaLay.setOnClickListener(this::OnSelectClick);
        binding.peruLay.setOnClickListener(this::OnSelectClick);

        Window window = getWindow();
        window.setAttributes(window.getAttributes());

    }

    /**
     * An id with no matching case falls to default and leaves the current selection unchanged.
     */
    public void OnSelectClick(View v) {
        switch (v.getId()) {
            case R.id.argentina_lay: {
                setState(CountryEnum.AR);
                break;
            }
            case R.id.brazil_lay: {
                setState(CountryEnum.BR);
                break;
            }
            case R.id.colombia_lay: {
                setState(CountryEnum.CO);
                break;
            }
            case R.id.mexico_lay: {
                setState(CountryEnum.MX);
                break;
            }
            case R.id.peru_lay: {
                setState(CountryEnum.PE);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Can also be called from outside, for example to preselect a country. For example,
     * setState(CountryEnum.MX) stores MX, selects mexicoLay and clears the other four layouts. A
     * null argument sets selectedCountry first and then throws a NullPointerException at the
     * switch.
     */
    public void setState(CountryEnum countryEnum) {
        selectedCountry = countryEnum;
        switch (countryEnum) {
            case AR: {
                binding.argentinaLay.setSelected(true);
                binding.brazilLay.setSelected(false);
                binding.colombiaLay.setSelected(false);
                binding.mexicoLay.setSelected(false);
                binding.peruLay.setSelected(false);
                break;
            }
            case BR: {
                binding.argentinaLay.setSelected(false);
                binding.brazilLay.setSelected(true);
                binding.colombiaLay.setSelected(false);
                binding.mexicoLay.setSelected(false);
                binding.peruLay.setSelected(false);
                break;
            }
            case CO: {
                binding.argentinaLay.setSelected(false);
                binding.brazilLay.setSelected(false);
                binding.colombiaLay.setSelected(true);
                binding.mexicoLay.setSelected(false);
                binding.peruLay.setSelected(false);
                break;
            }
            case MX: {
                binding.argentinaLay.setSelected(false);
                binding.brazilLay.setSelected(false);
                binding.colombiaLay.setSelected(false);
                binding.mexicoLay.setSelected(true);
                binding.peruLay.setSelected(false);
                break;
            }
            case PE: {
                binding.argentinaLay.setSelected(false);
                binding.brazilLay.setSelected(false);
                binding.colombiaLay.setSelected(false);
                binding.mexicoLay.setSelected(false);
                binding.peruLay.setSelected(true);
                break;
            }
            // TW stays stored, so the go button will still report it, but none of the five layouts
            // is highlighted.
            case TW: {
                binding.argentinaLay.setSelected(false);
                binding.brazilLay.setSelected(false);
                binding.colombiaLay.setSelected(false);
                binding.mexicoLay.setSelected(false);
                binding.peruLay.setSelected(false);
                break;
            }
            // Any constant without a case clears the choice, so the go button ignores clicks until
            // a new country is picked.
            default: {
                selectedCountry = null;
            }
        }
    }

    /**
     * Replaces the go button's click handler on each call, and the anonymous class captures the
     * listener passed in as the argument.
     */
    public void setOnNextClickListener(OnNextClickListener onNextClickListener) {
        this.binding.btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before any country is chosen are dropped without a callback.
                if (selectedCountry == null) return;
                onNextClickListener.onNext(selectedCountry);
            }
        });
    }


    /**
     * Final, and skipped when the context check fails.
     */
    @Override
    public final void dismiss() {
        if(ActivityUtil.isDialogContextExist(mContext)) {
            super.dismiss();
        }
    }

    @Override
    public final void show() {
        if(ActivityUtil.isDialogContextExist(mContext)) {
            super.show();

        }
    }

    /**
     * Receives the chosen country, and is never called with null because of the guard in the go
     * handler.
     */
    public interface OnNextClickListener {
        void onNext(CountryEnum countryEnum);
    }
}
