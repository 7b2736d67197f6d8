/*
 * Holds one dated status entry of a habit for display and turns it into the HabitStatus model. The
 * nested habit is converted through HabitViewModel. A static helper counts the entries whose
 * status string matches a HabitStatusType.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.HabitStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HabitStatusViewModel {

    private String id;
    private String status;
    private HabitViewModel habit;
    private int dayOfMonth;
    private int month;
    private int weekOfMonth;
    private int year;
    private Date timestamp;

    /**
     * Copies each field across one-to-one, including the day, month, week and year values and the
     * timestamp.
     */
    public static HabitStatus toRealmModel(HabitStatusViewModel viewModel) {
        return HabitStatus.builder()
                .id(viewModel.getId())
                .status(viewModel.getStatus())
                .habit(HabitViewModel.toRealmModel(viewModel.getHabit()))
                .dayOfMonth(viewModel.getDayOfMonth())
                .month(viewModel.getMonth())
                .weekOfMonth(viewModel.getWeekOfMonth())
                .year(viewModel.getYear())
                .timestamp(viewModel.getTimestamp())
                .build();
    }

    /**
     * Keeps the input order. An empty input gives an empty list.
     */
    private static List<HabitStatus> toRealmModels(List<HabitStatusViewModel> viewModels) {
        final List<HabitStatus> habitStatuses = new ArrayList<>();
        for (HabitStatusViewModel statusViewModel : viewModels) {
            habitStatuses.add(toRealmModel(statusViewModel));
        }
        return habitStatuses;
    }

    public static long countByStatus(
            List<HabitStatusViewModel> habitStatuses,
            HabitStatusType type) {
        // Calls equals on type.toString(), so an entry with a null status never matches and causes
        // no exception. For example, three entries with that status and two with another give 3.
        return habitStatuses.stream().filter(
                viewModel -> type.toString().equals(viewModel.getStatus()))
                .count();
    }
}
