/*
 * An empty subclass of RepCode, so all of its behaviour is inherited.
 */
package com.pelrelix.studyabroad.data.report;

import com.pelrelix.studyabroad.data.RepCode;

public class ReportIndexRep extends RepCode {

}
