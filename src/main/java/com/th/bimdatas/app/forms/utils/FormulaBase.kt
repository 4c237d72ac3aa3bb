/*
 * Common supertype for custom formula operators, adding nothing to OperatorBase.
 */
package com.th.bimdatas.app.forms.utils

import com.ql.util.express.instruction.op.OperatorBase

abstract class FormulaBase : OperatorBase()
