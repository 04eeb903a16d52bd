package com.belsabex.android.data;

import java.io.Serializable;

import lombok.Data;

/**
 * One catalogue entry (a goods class) and whether the user has ticked it.
 */
@Data
public class CatalogData implements Serializable {
    private String id;
    private String name;
    private String pid;
    private boolean select;
}
