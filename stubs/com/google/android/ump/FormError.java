// Stand-in for Google's User Messaging Platform FormError (a consent service, not served).
package com.google.android.ump;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class FormError {
    private final String message;
}
