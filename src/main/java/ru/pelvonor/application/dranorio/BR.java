package ru.pelvonor.application.dranorio;

/**
 * Binding ids of the @Bindable properties (DocumentsViewData), as the data binding compiler
 * would generate them.
 */
public class BR {
  public static final int _all = 0;

  public static final int documentPath = 1;

  public static final int documentType = 2;

  public static final int uri = 3;
}
