/*
 * Holds the code login screen's views, found once at construction, and ties the status text to a
 * view model's status log.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.TextView;

import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM;
import com.mytv.dreamtv.R;

/** Binding of fragment_code_login.xml; the status text follows the view model's status log. */
public final class FragmentCodeLoginBinding extends BindingBase {
    public final TextView deviceModel;
    public final TextView deviceBrand;
    public final TextView codeText;
    public final View toggleButton;
    public final TextView statusLog;
    private FormulaConnectionVM viewModel;

    public FragmentCodeLoginBinding(View root) {
        super(root);
        deviceModel = root.findViewById(R.id.device_model);
        deviceBrand = root.findViewById(R.id.device_brand);
        codeText = root.findViewById(R.id.code_text);
        toggleButton = root.findViewById(R.id.toggle_button);
        statusLog = root.findViewById(R.id.status_log);
    }

    public FormulaConnectionVM getViewModel() {
        return viewModel;
    }

    /**
     * Call this only after a lifecycle owner has been set on the binding, because the observer is
     * registered with getLifecycleOwner(). A null view model throws here. Each call adds one more
     * observer, and each change to the log replaces the whole status text.
     */
    public void setViewModel(FormulaConnectionVM viewModel) {
        this.viewModel = viewModel;
        viewModel.getStatusLog().getText().observe(getLifecycleOwner(), statusLog::setText);
    }
}
