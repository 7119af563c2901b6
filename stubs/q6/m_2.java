package q6;

/** Stands in for the crash reporter's breadcrumb handler under its shrunk name (crash reporting is a service not rebuilt here): a plain marker type. */
public interface m_2 {
}
