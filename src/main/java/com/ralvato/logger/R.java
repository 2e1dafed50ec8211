package com.ralvato.logger;

public final class R {
    private R() {}

    public static final class bool {
        public static final int logger_logFile = 2130968584;
        public static final int logger_loggable = 2130968585;
        private bool() {}
    }

    public static final class string {
        public static final int app_name = 2131689508;
        private string() {}
    }
}
