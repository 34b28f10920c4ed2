/*
 * Response type that adds nothing to RepCode, so only the inherited fields apply.
 */
package com.pelrelix.studyabroad.data.advice;

import com.pelrelix.studyabroad.data.RepCode;

public class AdviceIndexRep extends RepCode {
}
