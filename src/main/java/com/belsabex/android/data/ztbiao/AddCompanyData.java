package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

import lombok.Data;

/**
 * Id of the company the certification created.
 */
@Data
public class AddCompanyData implements Serializable {
    private String company_id;
}
