/* Stand-in for the data-binding generator's class for certificate_item_layout.xml (the generator does not run here; README) */
package com.obvotec.agylia.agylia.databinding;

import android.view.View;
import android.widget.TextView;
import com.obvotec.agylia.agylia.R;

/**
 * Setters write the text at once; generated bindings store variables and rebind later.
 */
public class CertificateItemLayoutBinding extends androidx.databinding.ViewDataBinding {
    private final TextView certificateNameTxt, certificateDateTxt;

    public CertificateItemLayoutBinding(View root) {
        super(root);
        certificateNameTxt = root.findViewById(R.id.certificate_name_txt);
        certificateDateTxt = root.findViewById(R.id.certificate_date_txt);
    }

    public void setName(String name) {
        if (certificateNameTxt != null) certificateNameTxt.setText(name);
    }

    public void setDate(String date) {
        if (certificateDateTxt != null) certificateDateTxt.setText(date);
    }
}
