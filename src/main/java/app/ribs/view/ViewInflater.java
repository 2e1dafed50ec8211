package app.ribs.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("NullableProblems")
public final class ViewInflater {

  public static View inflate(
    LayoutInflater inflater,
    String name0,
    ViewGroup viewGroup,
    String name1,
    int id,
    ViewGroup viewGroup1,
    boolean attach,
    String name2
  ) {
    // The name arguments are the parameter names reported in the exception message when a check
    // fails.
    Intrinsics.checkNotNullParameter(inflater, name0);
    Intrinsics.checkNotNullParameter(viewGroup, name1);
    // viewGroup1 may differ from the checked viewGroup; only viewGroup1 is used as the inflation
    // parent.
    View inflate = inflater.inflate(id, viewGroup1, attach);
    Objects.requireNonNull(inflate, name2);
    return inflate;
  }
}
