package com.welvetia.ihabit.data.model.viewmodel;

import com.welvetia.ihabit.data.enums.ToggleType;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

/**
 * DONE, FAIL, SKIP and no-status counts of one period for the stat charts. When
 * isOverrideNoneCount is set, overrideNoneCount (enabled days without a status) stands in for
 * noneCount.
 */
@Getter
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@SuperBuilder
public abstract class StatViewModel {
    ToggleType toggleType;
    int doneCount;
    int failCount;
    int skipCount;
    int noneCount;
    boolean isOverrideNoneCount;
    int overrideNoneCount;
}
